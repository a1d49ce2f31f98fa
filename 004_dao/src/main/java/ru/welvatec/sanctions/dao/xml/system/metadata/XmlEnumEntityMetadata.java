/*
 * Metadata for enum-like values stored as one code column. The code field is the only simple field
 * and also serves as the global identifier. valueOfMethod turns a stored code back into a value.
 */
package ru.welvatec.sanctions.dao.xml.system.metadata;

import java.util.Collections;
import java.util.function.Function;

import ru.welvatec.sanctions.dao.xml.system.metadata.field.XmlSimpleFieldMetadata;

public class XmlEnumEntityMetadata<E> extends XmlRootEntityMetadata<E> {
    private final Function<String, E> valueOfMethod;

    public XmlEnumEntityMetadata(String tableName, Function<E, String> codeGetter, Function<String, E> valueOfMethod) {
        // Maps codeGetter to a String column named CODE with a null setter.
        this(tableName, new XmlSimpleFieldMetadata<>(String.class, codeGetter, null, "CODE"), valueOfMethod);
    }

    public XmlEnumEntityMetadata(String tableName, XmlSimpleFieldMetadata<E,?> codeFieldMetadata, Function<String, E> valueOfMethod) {
        // Passes a null instance factory and empty list, reference and entity field lists.
        super(tableName, null, Collections.singletonList(codeFieldMetadata), Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), codeFieldMetadata);
        this.valueOfMethod = valueOfMethod;
    }

    public Function<String, E> getValueOfMethod() {
        return valueOfMethod;
    }
}
