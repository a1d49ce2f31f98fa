/*
 * Common base for the field metadata kinds: it stores a getter and a setter lambda for one field
 * of type F on an entity of type E, fixed at construction and returned as given.
 */
package ru.welvatec.sanctions.dao.xml.system.metadata.field;

import java.util.function.BiConsumer;
import java.util.function.Function;

public abstract class XmlFieldMetadata<E, F> {

    protected final Function<E, F> fieldGetter;

    protected final BiConsumer<E, F> fieldSetter;

    public XmlFieldMetadata(Function<E, F> fieldGetter, BiConsumer<E, F> fieldSetter) {
        this.fieldGetter = fieldGetter;
        this.fieldSetter = fieldSetter;
    }

    public Function<E, F> getFieldGetter() {
        return fieldGetter;
    }

    public BiConsumer<E, F> getFieldSetter() {
        return fieldSetter;
    }
}
