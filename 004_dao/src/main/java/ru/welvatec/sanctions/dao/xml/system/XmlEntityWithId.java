package ru.welvatec.sanctions.dao.xml.system;

/**
 * Обертка для сущности с идентификатором, полученной из XML структуры.
 * @param <E> тип сущности.
 */
public class XmlEntityWithId<E> {
    /**
     * Сущность, полученная из XML-структуры
     */
    private final E entity;
    /**
     * Идентификатор сущности.
     */
    private final long id;

    /**
     * Конструктор.
     * @param entity сущность, полученная из XML-структуры.
     * @param id идентификатор сущности.
     */
    public XmlEntityWithId(E entity, long id) {
        // The entity is kept by reference and may be null. The id is a primitive long, so an
        // entity without an id cannot be represented.
        this.entity = entity;
        this.id = id;
    }

    /**
     * Получить сущность, полученную из XML-структуры.
     * @return сущность, полученную из XML-структуры.
     */
    public E getEntity() {
        return entity;
    }

    /**
     * Получить идентификатор сущности.
     * @return идентификатор сущности.
     */
    public long getId() {
        return id;
    }
}
