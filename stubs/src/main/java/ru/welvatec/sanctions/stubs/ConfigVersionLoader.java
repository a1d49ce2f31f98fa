// Заглушка административного приложения: публикует версию настроек из папки с XML-файлами.
package ru.welvatec.sanctions.stubs;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

import jakarta.xml.bind.JAXBContext;

import org.postgresql.ds.PGSimpleDataSource;

import ru.welvatec.sanctions.SDTLists;
import ru.welvatec.sanctions.SDTReplacementTemplate;
import ru.welvatec.sanctions.SDTSanctionListRecord;
import ru.welvatec.sanctions.dao.config.SanctionsConfigDAO;
import ru.welvatec.sanctions.dao.config.SanctionsSourceDataVersion;
import ru.welvatec.sanctions.logic.sd.gen.SDGenerator;
import ru.welvatec.sanctions.logic.sd.gen.SDGeneratorSettings;
import ru.welvatec.sanctions.logic.sd.gen.SDGeneratorSwiftDictionary;
import ru.welvatec.sanctions.srchappexch.SDTSearchAppConfig;
import ru.welvatec.sanctions.xml.SanctionsXmlValidator;

/**
 * Читает из папки settings.xml (pbs:config), lists.xml (pb:lists) и records/*.xml (по одной
 * pb:sanctionListRecord в файле), генерирует стоп-дескрипторы записей и публикует новую версию
 * окружения через {@link SanctionsConfigDAO#importFull}.
 * <p>
 * Аргументы: папка, JDBC URL, пользователь БД, номер версии окружения, далее версии данных
 * источников в виде КОД=ВЕРСИЯ (например MOEX=2024-06-01).
 */
public class ConfigVersionLoader {

    /**
     * Настройки генерации стоп-дескрипторов, в административном приложении их задает пользователь.
     */
    private static final SDGeneratorSettings SD_GENERATOR_SETTINGS = new SDGeneratorSettings(
            2,                      // splitWordsCount
            100,                    // maxSymbols
            4,                      // maxWords
            true,                   // generateByLegalEntityNames
            2,                      // minSingleWordLengthLegalEntity
            50,                     // maxSingleWordLengthLegalEntity
            false,                  // generateBySwiftWithSLetter
            true,                   // removeWordsInBracketsForLegalEntityNames
            Collections.emptySet(), // identifierTypesToIgnore
            true,                   // generateByNaturalPersonNames
            false,                  // generateByLastNameAndAndFirstLetterOfName
            true,                   // generateByLastNameAndPatronymic
            false,                  // generateByMoreThanThreeWordsInPersonName
            true,                   // removeWordsInBracketsForPersonNames
            Collections.emptySet()  // personDocTypesToIgnore
    );

    public static void main(String[] args) throws Exception {
        if (args.length < 4) {
            System.err.println("Аргументы: <папка> <JDBC URL> <пользователь БД> <номер версии окружения> [<код источника>=<версия данных> ...]");
            System.exit(1);
        }
        Path folder = Path.of(args[0]);

        SDTSearchAppConfig config = unmarshal(Files.readAllBytes(folder.resolve("settings.xml")), SDTSearchAppConfig.class);
        SDTLists lists = readValidated(folder.resolve("lists.xml"), SDTLists.class);
        List<SDTSanctionListRecord> records = new ArrayList<>();
        try (Stream<Path> files = Files.list(folder.resolve("records"))) {
            for (Path file : files.sorted().toList()) {
                records.add(readValidated(file, SDTSanctionListRecord.class));
            }
        }

        SDTReplacementTemplate mainTemplate = config.getReplacementTemplates().stream()
                .filter(SDTReplacementTemplate::isMainTemplate)
                .findFirst()
                .orElseThrow(() -> new IllegalArgumentException("В настройках нет основного шаблона замены"));
        // Шаблоны для идентификаторов - все шаблоны из настроек; банов и словаря SWIFT у заглушки нет
        SDGenerator generator = new SDGenerator(1, SD_GENERATOR_SETTINGS, Collections.emptySet(), mainTemplate,
                config.getReplacementTemplates(), config.getIgnoredWordGroups(),
                new SDGeneratorSwiftDictionary(Collections.emptySet()));
        for (SDTSanctionListRecord record : records) {
            record.setStopDescriptors(generator.generate(record));
        }

        Timestamp now = new Timestamp(System.currentTimeMillis());
        List<SanctionsSourceDataVersion> sourceDataVersions = new ArrayList<>();
        for (int i = 4; i < args.length; i++) {
            String[] sourceAndVersion = args[i].split("=", 2);
            sourceDataVersions.add(new SanctionsSourceDataVersion(sourceAndVersion[0], sourceAndVersion[1], now));
        }

        PGSimpleDataSource dataSource = new PGSimpleDataSource();
        dataSource.setURL(args[1]);
        dataSource.setUser(args[2]);
        new SanctionsConfigDAO(dataSource).importFull(config, lists.getLists(), records.iterator(), args[3], sourceDataVersions);
        System.out.println("Опубликована версия окружения '" + args[3] + "', записей: " + records.size());
    }

    private static <T> T readValidated(Path file, Class<T> type) throws Exception {
        byte[] xml = Files.readAllBytes(file);
        SanctionsXmlValidator.validateBySanctionXsd(xml);
        return unmarshal(xml, type);
    }

    private static <T> T unmarshal(byte[] xml, Class<T> type) throws Exception {
        return type.cast(JAXBContext.newInstance(type).createUnmarshaller().unmarshal(new ByteArrayInputStream(xml)));
    }
}
