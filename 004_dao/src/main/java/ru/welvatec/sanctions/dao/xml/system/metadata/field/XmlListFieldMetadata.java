/*
 * Describes a field of entity type E whose value is a List of F, pairing the inherited list getter
 * and setter with the metadata that describes each F element.
 */
package ru.welvatec.sanctions.dao.xml.system.metadata.field;

import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;

import ru.welvatec.sanctions.dao.xml.system.metadata.XmlEntityMetadata;

public class XmlListFieldMetadata<E, F> extends XmlFieldMetadata<E, List<F>> {

    private final XmlEntityMetadata<F> childMetadata;

    public XmlListFieldMetadata(
            Function<E, List<F>> fieldGetter,
            BiConsumer<E, List<F>> fieldSetter,
            XmlEntityMetadata<F> childMetadata
    ) {
        super(fieldGetter, fieldSetter);
        this.childMetadata = childMetadata;
    }

    public XmlEntityMetadata<F> getChildMetadata() {
        return childMetadata;
    }

}
