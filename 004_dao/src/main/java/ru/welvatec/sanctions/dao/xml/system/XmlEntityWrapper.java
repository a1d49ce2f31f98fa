/*
 * Immutable holder that pairs an entity with its numeric id and a parent id. The primitive id is
 * always present, while parentId is a Long and may be null.
 */
package ru.welvatec.sanctions.dao.xml.system;

public class XmlEntityWrapper<E> {
    private final E entity;
    private final long id;
    private final Long parentId;

    public XmlEntityWrapper(E entity, long id, Long parentId) {
        this.entity = entity;
        this.id = id;
        this.parentId = parentId;
    }

    public E getEntity() {
        return entity;
    }

    public long getId() {
        return id;
    }

    public Long getParentId() {
        return parentId;
    }
}
