package ru.welvatec.sanctions.logic.sd.gen;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Словарь SWIFT кодов, сгруппированных по коду учреждения (первые 4 символа SWIFT кода)
 */
public class SDGeneratorSwiftDictionary {

    private final Map<String, Set<String>> swiftCodesByInstitutionCode;

    public SDGeneratorSwiftDictionary(Set<String> swiftCodes) {
        Map<String, Set<String>> swiftCodesByInstitutionCode = new HashMap<>();
        for (String swiftCode : swiftCodes) {
            // Every code must have at least 4 characters, otherwise substring throws; a null code
            // throws as well.
            String institutionCode = swiftCode.substring(0, 4);
            swiftCodesByInstitutionCode.computeIfAbsent(institutionCode, key -> new HashSet<>()).add(swiftCode);
        }
        this.swiftCodesByInstitutionCode = Collections.unmodifiableMap(swiftCodesByInstitutionCode);
    }

    /**
     * Возвращает коллекцию swift кодов в словаре, у которых код учреждения совпадает с первыми
     * четырьмя символами запрошенного идентификатора (или со всем идентификатором, если он не длиннее 4 символов)
     *
     * @param identifier swift код или код учреждения
     * @return коллекция swift кодов учреждения, либо пустая коллекция
     */
    public Set<String> obtainSwiftCodesOfInstitution(String identifier) {
        // Every key has exactly 4 characters, so an identifier shorter than 4 never matches.
        // "ABCD" and "ABCDRUMM" both find the group "ABCD".
        String institutionCode = identifier.length() > 4
                ? identifier.substring(0, 4)
                : identifier;
        return swiftCodesByInstitutionCode.getOrDefault(institutionCode, Collections.emptySet());
    }
}
