package ru.welvatec.sanctions.dao.xml.system;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.stream.Collectors;

import javax.sql.DataSource;

import ru.welvatec.sanctions.commons.exception.SanctionsException;
import ru.welvatec.sanctions.dao.util.LambdaUtils;
import ru.welvatec.sanctions.dao.util.QueryHelper;
import ru.welvatec.sanctions.dao.util.StatementFillLogic;
import ru.welvatec.sanctions.dao.xml.system.metadata.XmlEntityMetadata;
import ru.welvatec.sanctions.dao.xml.system.metadata.XmlEnumEntityMetadata;
import ru.welvatec.sanctions.dao.xml.system.metadata.XmlObjectEntityMetadata;
import ru.welvatec.sanctions.dao.xml.system.metadata.XmlPrimitiveEntityMetadata;
import ru.welvatec.sanctions.dao.xml.system.metadata.XmlRootEntityMetadata;
import ru.welvatec.sanctions.dao.xml.system.metadata.field.XmlEntityReferenceFieldMetadata;
import ru.welvatec.sanctions.dao.xml.system.metadata.field.XmlFieldMetadata;
import ru.welvatec.sanctions.dao.xml.system.metadata.field.XmlListFieldMetadata;
import ru.welvatec.sanctions.dao.xml.system.metadata.field.XmlObjectFieldMetadata;
import ru.welvatec.sanctions.dao.xml.system.metadata.field.XmlSimpleFieldMetadata;

/**
 * DAO для сущностей конфигурации, загруженной в базу из xml файла.
 */
public class XmlEntityDAO {


	private static final Logger LOG = Logger.getLogger(XmlEntityDAO.class.getName());


	/**
	 * Column names shared by all mapped tables.
	 */
	private static final String ID = "ID";
	private static final String PARENT_ID = "PARENT_ID";


	private final DataSource dataSource;


	public XmlEntityDAO(DataSource dataSource) {
		this.dataSource = dataSource;
	}


	/**
	 * Частичное обновление данных, при котором сохраняются и обновляются только те записи, которые
	 * являлись удаленными или новыми/измененными.
	 *
	 * @param metadata маппинг сущностей.
	 * @param createdOrUpdatedEntities список добавленных/измененных сущностей.
	 * @param deletedEntityGlobalUniqueIdentifiers список глобальных уникальных идентификаторов удаленных сущностей.
	 * @param currentActiveVersionId идентификатор версии, из которой следует взять неизмененные записи. Null - если
	 *        предыдущей версии не существует.
	 * @param newVersionId идентификатор новой версии.
	 * @throws SQLException
	 */
	public <E> void updatePartial(XmlRootEntityMetadata<E> metadata, List<E> createdOrUpdatedEntities,
	        Set<Object> deletedEntityGlobalUniqueIdentifiers, Long currentActiveVersionId, long newVersionId)
			throws SQLException {
		LOG.fine("Частичное обновление данных в таблице '" + metadata.getTableName() + "'...");
		LOG.fine("Новых или измененных сущностей '" + createdOrUpdatedEntities.size() + "'");
		LOG.fine("Удаленных сущностей '" + deletedEntityGlobalUniqueIdentifiers.size() + "'");

		Function<E, ?> globalUniqueIdentifierGetter = metadata.getGlobalUniqueIdentifierFieldMetadata().getFieldGetter();
		Set<Object> createdOrUpdatedEntityGlobalUniqueIdentifiers = new HashSet<>();
		for (E entity : createdOrUpdatedEntities) {
			createdOrUpdatedEntityGlobalUniqueIdentifiers.add(globalUniqueIdentifierGetter.apply(entity));
		}
		List<XmlEntityWrapper<E>> entitiesFromBase;
		// Without a previous version nothing is compared, so every entity is inserted and no rows
		// are carried over.
		if (currentActiveVersionId == null) {
			entitiesFromBase = Collections.emptyList();
		}
		else {
			// Only the stored rows of the submitted entities are loaded for comparison. The rest
			// of the table is carried over by the bulk version update at the end.
			entitiesFromBase = findAllByVersionAndGlobalUniqueIdentifier(metadata, currentActiveVersionId,
					createdOrUpdatedEntityGlobalUniqueIdentifiers);
		}

		update(metadata, createdOrUpdatedEntities.iterator(), entitiesFromBase, newVersionId);
		// Rows active in the current version that were neither sent as created/updated nor listed
		// as deleted are carried over by raising their ENV_VERSION_TO. Deleted rows keep their old
		// ENV_VERSION_TO and so are absent from the new version.
		if (currentActiveVersionId != null) {
			updateRootEntitiesVersionTo(metadata, currentActiveVersionId, newVersionId,
					createdOrUpdatedEntityGlobalUniqueIdentifiers, deletedEntityGlobalUniqueIdentifiers);
		}
	}

	/**
	 * Полное обновление данных, при котором сохраняются и обновляются все записи.
	 *
	 * @param metadata маппинг сущностей.
	 * @param entitiesIterator список сущностей.
	 * @param currentActiveVersionId идентификатор версии, из которой следует взять неизмененные записи. Null - если
	 *        предыдущей версии не существует.
	 * @param newVersionId идентификатор новой версии.
	 * @throws SQLException
	 */
	public <E> void updateFull(XmlRootEntityMetadata<E> metadata, Iterator<E> entitiesIterator, Long currentActiveVersionId,
			long newVersionId) throws SQLException {
		LOG.fine("Полное обновление данных в таблице '" + metadata.getTableName() + "'...");
		List<XmlEntityWrapper<E>> entitiesFromBase;
		if (currentActiveVersionId == null) {
			entitiesFromBase = Collections.emptyList();
		}
		else {
			// Every row of the current version is loaded. A row whose entity is missing from the
			// iterator is neither reinserted nor extended, so it drops out of the new version.
			entitiesFromBase = findAllByVersion(metadata, currentActiveVersionId);
		}
		update(metadata, entitiesIterator, entitiesFromBase, newVersionId);
	}

	/**
	 * Логика обновления и добавления данных.
	 */
	private <E> void update(XmlRootEntityMetadata<E> metadata, Iterator<E> entitiesIterator,
			List<XmlEntityWrapper<E>> entitiesFromBase, long newVersionId) throws SQLException {
		Function<E, ?> globalUniqueIdentifierGetter = metadata.getGlobalUniqueIdentifierFieldMetadata().getFieldGetter();
		Map<Object, XmlEntityWrapper<E>> entityFromBaseByUniqueIdentifier = mapByGlobalUniqueIdentifier(metadata, entitiesFromBase);

		LOG.fine("Зачитывание связанных сущностей для таблицы '" + metadata.getTableName() + "' ...");
		// References are resolved against the new version. The referenced tables must therefore
		// already be loaded under newVersionId before this table. A global identifier not found
		// there is written as a null reference.
		Map<XmlEntityReferenceFieldMetadata<?, ?, ?>, Map<Object, Long>> connectedEntityIndex = obtainConnectedEntityIndex(
				metadata, newVersionId);
		LOG.fine("Связанные сущности для таблицы '" + metadata.getTableName() + "' успешно зачитаны");

		Set<Long> entityIdsToUpdateVersionTo = new HashSet<>();
		while (entitiesIterator.hasNext()) {
			E entity = entitiesIterator.next();
			Object globalUniqueIdentifier = globalUniqueIdentifierGetter.apply(entity);
			XmlEntityWrapper<E> entityWithIdFromBase = entityFromBaseByUniqueIdentifier.get(globalUniqueIdentifier);
			// A new or changed entity gets a new row, and an equal one keeps its old row, whose
			// ENV_VERSION_TO is raised below. For example, take a row stored with 3 and 5, current
			// version 5 and new version 6. If unchanged, it becomes valid for 3..6. If changed, it
			// stays 3..5 and a new row valid for 6..6 is added.
			if (entityWithIdFromBase == null || !isEntityEquals(metadata, entity, entityWithIdFromBase.getEntity())) {
				if (LOG.isLoggable(Level.FINEST)) {
					LOG.finest("Добавление новой записи в таблицу '" + metadata.getTableName() +
							"' с глобальным идентификатором '" + globalUniqueIdentifier + "' ...");
				}
				persistRootEntity(metadata, entity, newVersionId, connectedEntityIndex);
			}
			else {
				// A set keeps each stored row only once even if the iterator repeats an entity.
				entityIdsToUpdateVersionTo.add(entityWithIdFromBase.getId());
			}
		}

		// The batch is skipped when every entity was inserted as a new row.
		if (!entityIdsToUpdateVersionTo.isEmpty()) {
			if (LOG.isLoggable(Level.FINEST)) {
				LOG.finest("Обновление номера версии в записях таблицы '" + metadata.getTableName() +
						"'. Количество записей - '" + entityIdsToUpdateVersionTo.size() + "' ...");
			}
			updateRootEntityVersionTo(metadata, entityIdsToUpdateVersionTo, newVersionId);
		}
	}

	/**
	 * Трансформация списка загруженных сущностей в мапу, где ключи - глобальный уникальный идентификатор, а значения - сущности.
	 */
	private <E> Map<Object, XmlEntityWrapper<E>> mapByGlobalUniqueIdentifier(XmlRootEntityMetadata<E> metadata,
			List<XmlEntityWrapper<E>> entityWrappers) {
		Function<E, ?> globalUniqueIdentifierGetter = metadata.getGlobalUniqueIdentifierFieldMetadata().getFieldGetter();
		Map<Object, XmlEntityWrapper<E>> result = new HashMap<>();
		for (XmlEntityWrapper<E> wrapper : entityWrappers) {
			Object globalUniqueIdentifier = globalUniqueIdentifierGetter.apply(wrapper.getEntity());
			// With repeated global identifiers, the last wrapper read wins.
			result.put(globalUniqueIdentifier, wrapper);
		}
		return result;
	}

	/**
	 * Формирование обратного индекса по связанным сущностям. Ключи - ID записей, значения - глобальные идентификаторы
	 * связанных сущностей.
	 */
	private <E> Map<XmlEntityReferenceFieldMetadata<?, ?, ?>, Map<Long, Object>> obtainReversedConnectedEntityIndex(
			XmlRootEntityMetadata<E> metadata, long versionId) throws SQLException {
		// Reversal example: an entry "A" -> 17 becomes 17 -> "A". This turns ids read from the
		// base back into global identifiers.
		Map<XmlEntityReferenceFieldMetadata<?, ?, ?>, Map<Object, Long>> connectedEntityIndex = obtainConnectedEntityIndex(metadata,
				versionId);
		Map<XmlEntityReferenceFieldMetadata<?, ?, ?>, Map<Long, Object>> ret = new HashMap<>();
		for (XmlEntityReferenceFieldMetadata<?, ?, ?> fieldMetadata : connectedEntityIndex.keySet()) {
			Map<Object, Long> index = connectedEntityIndex.get(fieldMetadata);
			Map<Long, Object> reversedIndex = new HashMap<>();
			for (Map.Entry<Object, Long> entry : index.entrySet()) {
				reversedIndex.put(entry.getValue(), entry.getKey());
			}
			ret.put(fieldMetadata, reversedIndex);
		}
		return ret;
	}

	/**
	 * One index per reference field, each built from all rows of the referenced table in the given
	 * version.
	 */
	private <E> Map<XmlEntityReferenceFieldMetadata<?, ?, ?>, Map<Object, Long>> obtainConnectedEntityIndex(
			XmlRootEntityMetadata<E> metadata, long versionId) throws SQLException {
		Set<XmlEntityReferenceFieldMetadata<?, ?, ?>> fieldsMetadata = new HashSet<>();
		collectReferenceFieldsMetadata(metadata, fieldsMetadata);
		Map<XmlEntityReferenceFieldMetadata<?, ?, ?>, Map<Object, Long>> ret = new HashMap<>();
		for (XmlEntityReferenceFieldMetadata<?, ?, ?> fieldMetadata : fieldsMetadata) {
			ret.put(fieldMetadata, obtainConnectedEntityIndex(fieldMetadata, versionId));
		}
		return ret;
	}

	/**
	 * Сбор списка всех сущностей, к которым явно или неявно ссылаемся.
	 */
	@SuppressWarnings("rawtypes")
    private void collectReferenceFieldsMetadata(XmlObjectEntityMetadata<?> metadata,
			Set<XmlEntityReferenceFieldMetadata<?, ?, ?>> result) {
		// Reference fields of entity-valued fields and list children are collected recursively,
		// so the index also has entries for references met while reading or storing them.
		result.addAll(metadata.getReferenceFieldsMetadata());
		for (XmlObjectFieldMetadata<?, ?> fieldMetadata : metadata.getEntityFieldsMetadata()) {
			collectReferenceFieldsMetadata(fieldMetadata.getObjectMetadata(), result);
		}
		for (XmlListFieldMetadata<?, ?> fieldMetadata : metadata.getListFieldsMetadata()) {
			XmlEntityMetadata<?> childMetadata = fieldMetadata.getChildMetadata();
			if (childMetadata instanceof XmlObjectEntityMetadata) {
				collectReferenceFieldsMetadata((XmlObjectEntityMetadata) childMetadata, result);
			}
		}
	}

	/**
	 * Формирование индекса по связанным сущностям.
	 *
	 * @return ключ индекса - глобальный идентификатор связанной сущности, значение - ID записи.
	 */
	private <E, F, C> Map<Object, Long> obtainConnectedEntityIndex(XmlEntityReferenceFieldMetadata<E, F, C> fieldMetadata,
			long versionId) throws SQLException {
		XmlRootEntityMetadata<C> connectedEntityMetadata = fieldMetadata.getConnectedEntityMetadata();
		List<XmlEntityWrapper<C>> connectedEntities = findAllByVersion(connectedEntityMetadata, versionId);
		Function<C, ?> globalUniqueIdentifierGetter;
		// An enum entity is the constant itself, so the constant serves as the index key instead
		// of a field of it.
		if (connectedEntityMetadata instanceof XmlEnumEntityMetadata) {
			globalUniqueIdentifierGetter = Function.identity();
		}
		else {
			globalUniqueIdentifierGetter = connectedEntityMetadata.getGlobalUniqueIdentifierFieldMetadata()
					.getFieldGetter();
		}
		Map<Object, Long> ret = new HashMap<>();
		for (XmlEntityWrapper<C> entityWithId : connectedEntities) {
			ret.put(globalUniqueIdentifierGetter.apply(entityWithId.getEntity()), entityWithId.getId());
		}
		return ret;
	}

	/**
	 * Чтение всех сущностей одного типа данных для конкретной версии конфигурации.
	 *
	 * @param metadata маппинг сущностей.
	 * @param versionId номер версии сущностей в базе.
	 * @return список сущностей
	 */
	public <E> List<E> readAllByVersion(XmlRootEntityMetadata<E> metadata, long versionId) {
		try {
			return findAllByVersion(metadata, versionId).stream()
					.map(XmlEntityWrapper::getEntity)
					.collect(Collectors.toList());
		}
		catch (SQLException e) {
			throw new SanctionsException(
					"Ошибка при зачитывании из базы всех сущностей одного типа для одной версии", e);
		}
	}

	/**
	 * Чтение сущности по ID конкретной версии.
	 *
	 * @param metadata маппинг сущностей.
	 * @param versionId номер версии сущности в базе.
	 * @param entityId идентификатор сущности в базе.
	 */
	public <E> E readById(XmlRootEntityMetadata<E> metadata, long versionId, long entityId) {
		// Returns null when no row has this ID.
		return readByIds(metadata, versionId, Collections.singleton(entityId)).get(entityId);
	}

	/**
	 * Чтение сущностей по ID для конкретной версии.
	 *
	 * @param metadata маппинг сущностей.
	 * @param versionId номер версии сущности в базе.
	 * @param entityIds идентификаторы сущностей в базе.
	 * @return мапа, где ключ - ID сущности, а значение - десериализованная сущность.
	 */
	public <E> Map<Long, E> readByIds(XmlRootEntityMetadata<E> metadata, long versionId, Collection<Long> entityIds) {
		try {
			// Collectors.toMap is used here since IDs cannot repeat among the found rows.
			return findById(metadata, versionId, entityIds).stream()
					.collect(Collectors.toMap(
							XmlEntityWrapper::getId,
							XmlEntityWrapper::getEntity));
		}
		catch (SQLException e) {
			throw new SanctionsException("Ошибка при зачитывании из базы сущностей по ID", e);
		}
	}

	/**
	 * Чтение сущности по глобальному уникальному идентификатору.
	 *
	 * @param metadata маппинг сущностей.
	 * @param versionId номер версии сущностей в базе.
	 * @param globalUniqueIdentifier глобальный уникальный идентификатор.
	 * @return cущность
	 */
	public <E> E readByGlobalUniqueIdentifier(XmlRootEntityMetadata<E> metadata, long versionId,
			String globalUniqueIdentifier) {
		try {
			List<XmlEntityWrapper<E>> found = findByGlobalUniqueIdentifier(metadata, versionId,
					Collections.singleton(globalUniqueIdentifier));
			// Returns null when nothing matches. With several matches, the first row returned by
			// the query wins.
			return found.isEmpty() ? null : found.get(0).getEntity();
		}
		catch (SQLException e) {
			throw new SanctionsException(
					"Ошибка при зачитывании из базы сущностей по глобальному уникальному идентификатору", e);
		}
	}

	/**
	 * Чтение сущностей по глобальным уникальным идентификаторам.
	 *
	 * @param metadata маппинг сущностей.
	 * @param versionId номер версии сущностей в базе.
	 * @param globalUniqueIdentifiers список глобальных уникальных идентификаторов.
	 * @return мапа, где ключ - глобальный уникальный идентификатор, а значение - десериализованная сущность.
	 */
	public <E, I> Map<I, E> readByGlobalUniqueIdentifiers(XmlRootEntityMetadata<E> metadata, long versionId,
			Collection<String> globalUniqueIdentifiers) {
		try {
			@SuppressWarnings("unchecked")
			XmlSimpleFieldMetadata<E, I> globalUniqueIdentifierFieldMetadata = (XmlSimpleFieldMetadata<E, I>) metadata
					.getGlobalUniqueIdentifierFieldMetadata();
			// Collectors.toMap throws IllegalStateException when two rows share a global
			// identifier.
			return findByGlobalUniqueIdentifier(metadata, versionId, globalUniqueIdentifiers).stream()
					.map(XmlEntityWrapper::getEntity)
					.collect(Collectors.toMap(
							ent -> globalUniqueIdentifierFieldMetadata.getFieldGetter().apply(ent),
							Function.identity()));
		}
		catch (SQLException e) {
			throw new SanctionsException("Ошибка при зачитывании сущностей из базы", e);
		}
	}

	/**
	 * Логика зачитывания сущностей.
	 */
	private <E> List<XmlEntityWrapper<E>> findEntities(Connection connection, String sql, QueryHelper queryHelper,
			XmlObjectEntityMetadata<E> metadata,
			Map<XmlEntityReferenceFieldMetadata<?, ?, ?>, Map<Long, Object>> connectedEntityIndex) throws SQLException {
		// Entity-valued fields are only collected here by their stored id and are filled after the
		// ResultSet is closed, with one query per field. A list is kept because several rows may
		// point to the same value id.
		Map<XmlObjectFieldMetadata<E, ?>, Map<Long, List<E>>> indexToFillObjectFields = new HashMap<>();
		List<XmlEntityWrapper<E>> ret = new ArrayList<>();
		try (PreparedStatement statement = connection.prepareStatement(sql)) {
			queryHelper.assignParameters(statement);
			try (ResultSet resultSet = statement.executeQuery()) {
				while (resultSet.next()) {
					E entity = buildEntity(metadata, resultSet, connectedEntityIndex);
					ret.add(new XmlEntityWrapper<>(entity, obtainId(resultSet), obtainParentId(resultSet)));
					for (XmlObjectFieldMetadata<E, ?> fieldMetadata : metadata.getEntityFieldsMetadata()) {
						Map<Long, List<E>> entityByFieldValue = indexToFillObjectFields
								.computeIfAbsent(fieldMetadata, key -> new HashMap<>());
						Long fieldValueId = fieldMetadata.getResultSetIdGetter().apply(resultSet,
								fieldMetadata.getColumnName());
						if (fieldValueId != null) {
							entityByFieldValue.computeIfAbsent(fieldValueId, key -> new ArrayList<>()).add(entity);
						}
					}
				}
			}
		}
		// Lists and entity-valued fields are filled in place on entities already in ret, so the
		// returned wrappers are complete only after these loops.
		for (XmlListFieldMetadata<E, ?> fieldMetadata : metadata.getListFieldsMetadata()) {
			readChildren(connection, ret, fieldMetadata, connectedEntityIndex);
		}
		for (Map.Entry<XmlObjectFieldMetadata<E, ?>, Map<Long, List<E>>> entry : indexToFillObjectFields.entrySet()) {
			readObjectFieldValues(connection, entry.getKey(), entry.getValue(), connectedEntityIndex);
		}
		return ret;
	}

	/**
	 * Получение всех сущностей одного типа данных для конкретной версии конфигурации.
	 *
	 * @param metadata маппинг сущностей.
	 * @param versionId номер версии сущности в базе.
	 */
	public <E> List<XmlEntityWrapper<E>> findAllByVersion(XmlRootEntityMetadata<E> metadata,
			long versionId) throws SQLException {
		try (Connection connection = dataSource.getConnection()) {
			return findAllByVersion(connection, metadata, versionId);
		}
	}

	/**
	 * Получение всех сущностей одного типа данных для конкретной версии конфигурации.
	 *
	 * @param metadata маппинг сущностей.
	 * @param versionId номер версии сущности в базе.
	 */
	public <E> List<XmlEntityWrapper<E>> findAllByVersion(Connection connection, XmlRootEntityMetadata<E> metadata,
			long versionId) throws SQLException {
		// The reference index is built once per call by separate reads before the main query.
		Map<XmlEntityReferenceFieldMetadata<?, ?, ?>, Map<Long, Object>> connectedEntityIndex = obtainReversedConnectedEntityIndex(
				metadata, versionId);
		QueryHelper queryHelper = new QueryHelper(connection);
		// A row belongs to version v when ENV_VERSION_FROM <= v <= ENV_VERSION_TO, both ends
		// inclusive.
		String sql = "SELECT * FROM " + metadata.getTableName() +
				" WHERE " + queryHelper.le("ENV_VERSION_FROM", versionId) +
				" AND " + queryHelper.ge("ENV_VERSION_TO", versionId);
		return findEntities(connection, sql, queryHelper, metadata, connectedEntityIndex);
	}

	/**
	 * Чтение всех сущностей одного типа данных для конкретной версии конфигурации, для которых значение глобального уникального
	 * идентификатора находится в списке <tt>globalUniqueIdentifiers</tt>.
	 *
	 * @param metadata маппинг сущностей.
	 * @param versionId номер версии сущности в базе.
	 * @param globalUniqueIdentifiers список глобальных уникальных идентификаторов.
	 * @return список сущностей с ID
	 */
	public <E> List<XmlEntityWrapper<E>> findAllByVersionAndGlobalUniqueIdentifier(XmlRootEntityMetadata<E> metadata,
			long versionId, Set<Object> globalUniqueIdentifiers) throws SQLException {
		// An empty set returns at once without opening a connection or building the reference
		// index.
		if (globalUniqueIdentifiers.isEmpty()) {
			return Collections.emptyList();
		}
		XmlSimpleFieldMetadata<E, ?> globalUniqueIdentifierFieldMetadata = metadata.getGlobalUniqueIdentifierFieldMetadata();
		Map<XmlEntityReferenceFieldMetadata<?, ?, ?>, Map<Long, Object>> connectedEntityIndex = obtainReversedConnectedEntityIndex(
				metadata, versionId);
		try (Connection connection = dataSource.getConnection()) {
			QueryHelper queryHelper = new QueryHelper(connection);
			String sql = "SELECT * FROM " + metadata.getTableName() +
					" WHERE " + queryHelper.le("ENV_VERSION_FROM", versionId) +
					" AND " + queryHelper.ge("ENV_VERSION_TO", versionId) +
					" AND " + queryHelper.in(globalUniqueIdentifierFieldMetadata.getColumnName(), globalUniqueIdentifiers);
			return findEntities(connection, sql, queryHelper, metadata, connectedEntityIndex);
		}
	}

	/**
	 * Чтение сущности по ID для конкретной версии.
	 */
	public <E> List<XmlEntityWrapper<E>> findById(XmlRootEntityMetadata<E> metadata, long versionId,
			Collection<Long> entityIds) throws SQLException {
		// An empty collection returns at once without opening a connection.
		if (entityIds.isEmpty()) {
			return Collections.emptyList();
		}
		Map<XmlEntityReferenceFieldMetadata<?, ?, ?>, Map<Long, Object>> connectedEntityIndex = obtainReversedConnectedEntityIndex(
				metadata, versionId);
		try (Connection connection = dataSource.getConnection()) {
			QueryHelper queryHelper = new QueryHelper(connection);
			// IDs are unique per row, so versionId is used only to build the index that resolves
			// reference fields.
			String sql = "SELECT * FROM " + metadata.getTableName() +
					" WHERE " + queryHelper.in(ID, entityIds);
			return findEntities(connection, sql, queryHelper, metadata, connectedEntityIndex);
		}
	}

	/**
	 * Чтение сущности по указанным списоком глобальным уникальным индентификаторам.
	 */
	public <E, I> List<XmlEntityWrapper<E>> findByGlobalUniqueIdentifier(XmlRootEntityMetadata<E> metadata,
			long versionId, Collection<I> identifiers) throws SQLException {
		// An empty collection returns at once without opening a connection or building the
		// reference index.
		if (identifiers.isEmpty()) {
			return Collections.emptyList();
		}
		Map<XmlEntityReferenceFieldMetadata<?, ?, ?>, Map<Long, Object>> connectedEntityIndex = obtainReversedConnectedEntityIndex(
				metadata, versionId);
		try (Connection connection = dataSource.getConnection()) {
			QueryHelper queryHelper = new QueryHelper(connection);
			String sql = "SELECT * FROM " + metadata.getTableName() +
					" WHERE " + queryHelper.le("ENV_VERSION_FROM", versionId) +
					" AND " + queryHelper.ge("ENV_VERSION_TO", versionId) +
					" AND " + queryHelper.in(
							metadata.getGlobalUniqueIdentifierFieldMetadata().getColumnName(), identifiers);
			return findEntities(connection, sql, queryHelper, metadata, connectedEntityIndex);
		}
	}


	private long obtainId(ResultSet resultSet) throws SQLException {
		return resultSet.getLong(ID);
	}

	private Long obtainParentId(ResultSet resultSet) {
		try {
			// Root tables have no PARENT_ID column. The failing column lookup there is turned into
			// null instead of an error.
			return resultSet.getLong(PARENT_ID);
		}
		catch (SQLException e) {
			return null;
		}
	}

	/**
	 * Преобразование строки результата в {@link ResultSet} в сущность.
	 */
	private <E> E buildEntity(XmlObjectEntityMetadata<E> metadata, ResultSet resultSet,
			Map<XmlEntityReferenceFieldMetadata<?, ?, ?>, Map<Long, Object>> connectedEntityIndex)
					throws SQLException {
		// Enum rows are not built field by field. The constant is obtained from the code column
		// through the valueOf method given by the metadata.
		if (metadata instanceof XmlEnumEntityMetadata) {
			XmlEnumEntityMetadata<E> enumEntityMetadata = (XmlEnumEntityMetadata<E>) metadata;
			@SuppressWarnings("unchecked")
			XmlSimpleFieldMetadata<E, String> codeFieldMetadata = (XmlSimpleFieldMetadata<E, String>) enumEntityMetadata
					.getGlobalUniqueIdentifierFieldMetadata();
			// The code column is read through the global identifier field of the enum metadata.
			String code = codeFieldMetadata.getResultSetGetter().apply(resultSet, codeFieldMetadata.getColumnName());
			return enumEntityMetadata.getValueOfMethod().apply(code);
		}
		E entity = metadata.getNewInstanceFactory().get();
		for (XmlSimpleFieldMetadata<E, ?> fieldMetadata : metadata.getSimpleFieldsMetadata()) {
			readSimpleField(resultSet, entity, fieldMetadata);
		}
		for (XmlEntityReferenceFieldMetadata<E, ?, ?> fieldMetadata : metadata.getReferenceFieldsMetadata()) {
			readReferenceField(resultSet, entity, fieldMetadata, connectedEntityIndex);
		}
		return entity;
	}

	@SuppressWarnings("unchecked")
	private <E, C> void readChildren(Connection connection, List<XmlEntityWrapper<E>> entityWrappers,
			XmlListFieldMetadata<E, C> fieldMetadata,
			Map<XmlEntityReferenceFieldMetadata<?, ?, ?>, Map<Long, Object>> connectedEntityIndex) throws SQLException {
		// No parents means no child query.
		if (entityWrappers.isEmpty()) {
			return;
		}
		Set<Long> entityIds = new HashSet<>();
		for (XmlEntityWrapper<E> wrapper : entityWrappers) {
			entityIds.add(wrapper.getId());
		}
		XmlEntityMetadata<C> childMetadata = fieldMetadata.getChildMetadata();
		Map<Long, List<C>> childrenByParentId;
		if (childMetadata instanceof XmlPrimitiveEntityMetadata) {
			childrenByParentId = readPrimitiveChildren(connection, entityIds,
					(XmlPrimitiveEntityMetadata<C>) childMetadata);
		}
		else {
			childrenByParentId = readObjectChildren(connection, entityIds,
					(XmlObjectEntityMetadata<C>) childMetadata, connectedEntityIndex);
		}
		for (XmlEntityWrapper<E> entityWithId : entityWrappers) {
			// A parent without child rows gets an empty immutable list, never null.
			List<C> children = childrenByParentId.getOrDefault(entityWithId.getId(), Collections.emptyList());
			fieldMetadata.getFieldSetter().accept(entityWithId.getEntity(), children);
		}
	}

	private <C> Map<Long, List<C>> readPrimitiveChildren(Connection connection, Set<Long> entityIds,
			XmlPrimitiveEntityMetadata<C> childMetadata) throws SQLException {
		Map<Long, List<C>> childrenByParentId = new HashMap<>();
		QueryHelper helper = new QueryHelper(connection);
		String sql = "SELECT * FROM " + childMetadata.getTableName() + " WHERE " +
				helper.in(PARENT_ID, entityIds);
		try (PreparedStatement statement = connection.prepareStatement(sql)) {
			helper.assignParameters(statement);
			try (ResultSet resultSet = statement.executeQuery()) {
				while (resultSet.next()) {
					// Primitive child tables keep the value in the VAL column.
					C child = childMetadata.getResultSetGetter().apply(resultSet, "VAL");
					childrenByParentId.computeIfAbsent(obtainParentId(resultSet), key -> new ArrayList<>()).add(child);
				}
			}
		}
		return childrenByParentId;
	}

	private <C> Map<Long, List<C>> readObjectChildren(Connection connection, Set<Long> entityIds,
			XmlObjectEntityMetadata<C> childMetadata,
			Map<XmlEntityReferenceFieldMetadata<?, ?, ?>, Map<Long, Object>> connectedEntityIndex) throws SQLException {
		QueryHelper queryHelper = new QueryHelper(connection);
		String sql = "SELECT * FROM " + childMetadata.getTableName() +
				" WHERE " + queryHelper.in(PARENT_ID, entityIds);
		List<XmlEntityWrapper<C>> childWrappers = findEntities(connection, sql, queryHelper, childMetadata, connectedEntityIndex);
		Map<Long, List<C>> childrenByParentId = new HashMap<>();
		for (XmlEntityWrapper<C> wrapper : childWrappers) {
			childrenByParentId.computeIfAbsent(wrapper.getParentId(), key -> new ArrayList<>()).add(wrapper.getEntity());
		}
		return childrenByParentId;
	}

	/**
	 * Установка простого поля сущности.
	 */
	private <E, F> void readSimpleField(ResultSet resultSet, E entity, XmlSimpleFieldMetadata<E, F> fieldMetadata)
			throws SQLException {
		F fieldValue = fieldMetadata.getResultSetGetter().apply(resultSet, fieldMetadata.getColumnName());
		fieldMetadata.getFieldSetter().accept(entity, fieldValue);
	}

	/**
	 * Установка поля сущности, ссылающегося на другую сущность.
	 */
	@SuppressWarnings("unchecked")
	private <E, F, C> void readReferenceField(ResultSet resultSet, E entity, XmlEntityReferenceFieldMetadata<E, F, C> fieldMetadata,
			Map<XmlEntityReferenceFieldMetadata<?, ?, ?>, Map<Long, Object>> connectedEntityIndex) throws SQLException {
		Long id = fieldMetadata.getResultSetIdGetter().apply(resultSet, fieldMetadata.getColumnName());
		// A row carried over unchanged may still point to a row of an earlier version that a new row
		// with the same code has replaced, so an id missing from this version's index is resolved to
		// its code without a version filter.
		F fieldValue = id == null ? null : (F) connectedEntityIndex.get(fieldMetadata).computeIfAbsent(id,
				key -> obtainEntityCodsByIds(fieldMetadata.getConnectedEntityMetadata(), Collections.singleton(key)).get(key));
		fieldMetadata.getFieldSetter().accept(entity, fieldValue);
	}

	/**
	 * Установка поля сущности, значением которого является другая сущность.
	 */
	private <E, F> void readObjectFieldValues(Connection connection, XmlObjectFieldMetadata<E, F> fieldMetadata,
			Map<Long, List<E>> entityByFieldValueId,
			Map<XmlEntityReferenceFieldMetadata<?, ?, ?>, Map<Long, Object>> connectedEntityIndex) throws SQLException {
		// No stored value ids means no query for this field.
		if (entityByFieldValueId.isEmpty()) {
			return;
		}
		QueryHelper queryHelper = new QueryHelper(connection);
		XmlObjectEntityMetadata<F> objectMetadata = fieldMetadata.getObjectMetadata();
		String sql = "SELECT * FROM " + objectMetadata.getTableName() +
				" WHERE " + queryHelper.in(ID, entityByFieldValueId.keySet());
		List<XmlEntityWrapper<F>> fieldValueWrappers = findEntities(connection, sql, queryHelper, objectMetadata, connectedEntityIndex);
		for (XmlEntityWrapper<F> wrapper : fieldValueWrappers) {
			// Every returned ID was a key of this map, so the lookup always finds a list.
			for (E entity : entityByFieldValueId.get(wrapper.getId())) {
				fieldMetadata.getFieldSetter().accept(entity, wrapper.getEntity());
			}
		}
	}

	/**
	 * Проверка на равенство двух сущностей.
	 */
	private <E> boolean isEntityEquals(XmlObjectEntityMetadata<E> metadata, E entity1, E entity2) {
		// простые поля
		for (XmlSimpleFieldMetadata<E, ?> fieldMetadata : metadata.getSimpleFieldsMetadata()) {
			if (!isFieldsEquals(fieldMetadata, entity1, entity2)) {
				return false;
			}
		}

		// сущности-значения полей
		for (XmlObjectFieldMetadata<E, ?> fieldMetadata : metadata.getEntityFieldsMetadata()) {
			if (!isFieldsEquals(fieldMetadata, entity1, entity2)) {
				return false;
			}
		}

		// поля, ссылающиеся на сущности
		for (XmlEntityReferenceFieldMetadata<E, ?, ?> fieldMetadata : metadata.getReferenceFieldsMetadata()) {
			if (!isFieldsEquals(fieldMetadata, entity1, entity2)) {
				return false;
			}
		}

		// списки с сущностями-потомками
		for (XmlListFieldMetadata<E, ?> fieldMetadata : metadata.getListFieldsMetadata()) {
			if (!isChildrenEquals(fieldMetadata, entity1, entity2)) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Проверка на равенство значений одного поля двух сущностей.
	 */
	private <E, F> boolean isFieldsEquals(XmlFieldMetadata<E, F> fieldMetadata, E entity1, E entity2) {
		Function<E, F> fieldGetter = fieldMetadata.getFieldGetter();
		F field1 = fieldGetter.apply(entity1);
		F field2 = fieldGetter.apply(entity2);
		return Objects.equals(field1, field2);
	}

	/**
	 * Проверка на равенство двух списков потомков.
	 */
	private <E, C> boolean isChildrenEquals(XmlListFieldMetadata<E, C> fieldMetadata, E entity1, E entity2) {
		Function<E, List<C>> fieldGetter = fieldMetadata.getFieldGetter();
		List<C> children1 = fieldGetter.apply(entity1);
		List<C> children2 = fieldGetter.apply(entity2);
		// Lists of different sizes differ at once. With equal sizes, order is ignored and each
		// element of the first list needs its own equal element in the second.
		if (children1.size() != children2.size()) {
			return false;
		}

		XmlEntityMetadata<C> childMetadata = fieldMetadata.getChildMetadata();
		if (childMetadata instanceof XmlPrimitiveEntityMetadata) {
			return isPrimitiveChildrenEquals(children1, children2);
		}
		else {
			return isObjectChildrenEquals((XmlObjectEntityMetadata<C>) childMetadata, children1, children2);
		}
	}

	/**
	 * Проверка на равенство двух списков потомков (сущности).
	 */
	private <C> boolean isObjectChildrenEquals(XmlObjectEntityMetadata<C> metadata, List<C> children1,
			List<C> children2) {
		// Each pair is compared in full, nested lists included, so the cost grows with the product
		// of both list sizes. A matched child of the second list is not matched again, so repeated
		// children count.
		List<C> unmatched = new ArrayList<>(children2);
		for (C child1 : children1) {
			boolean found = false;
			for (Iterator<C> it = unmatched.iterator(); it.hasNext();) {
				if (isEntityEquals(metadata, child1, it.next())) {
					found = true;
					it.remove();
					break;
				}
			}
			if (!found) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Проверка на равенство двух списков потомков (простые значения).
	 */
	private <C> boolean isPrimitiveChildrenEquals(List<C> children1, List<C> children2) {
		// The comparison uses Objects.equals, so null elements match each other. As with entities,
		// a matched value is not matched again.
		List<C> unmatched = new ArrayList<>(children2);
		for (C child1 : children1) {
			boolean found = false;
			for (Iterator<C> it = unmatched.iterator(); it.hasNext();) {
				if (Objects.equals(child1, it.next())) {
					found = true;
					it.remove();
					break;
				}
			}
			if (!found) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Обновление номeра версии для сущностей с указанными ID.
	 */
	private <E> void updateRootEntityVersionTo(XmlRootEntityMetadata<E> metadata, Set<Long> entityIds,
			long versionId) throws SQLException {
		try (Connection connection = dataSource.getConnection()) {
			String sql = "UPDATE " + metadata.getTableName() +
					" SET ENV_VERSION_TO = ?" +
					" WHERE " + ID + " = ?";
			try (PreparedStatement statement = connection.prepareStatement(sql)) {
				// The IDs are sent as one batch, and every row gets the same ENV_VERSION_TO.
				for (Long entityId : entityIds) {
					statement.setLong(1, versionId);
					statement.setLong(2, entityId);
					statement.addBatch();
				}
				statement.executeBatch();
			}
		}
	}

	/**
	 * Обновление номера версии для указанных версий конфигурации.
	 */
	private <E> void updateRootEntitiesVersionTo(XmlRootEntityMetadata<E> metadata,
			long currentActiveVersionId, long newVersionId,
			Set<Object> createdOrUpdatedEntityGlobalUniqueIdentifiers,
			Set<Object> deletedEntityGlobalUniqueIdentifiers) throws SQLException {
		XmlSimpleFieldMetadata<E, ?> globalUniqueIdentifierFieldMetadata = metadata.getGlobalUniqueIdentifierFieldMetadata();
		try (Connection connection = dataSource.getConnection()) {
			QueryHelper queryHelper = new QueryHelper(connection);
			String sql = "UPDATE " + metadata.getTableName() +
					" SET ENV_VERSION_TO = ?";
			// The SET parameter is registered before the WHERE parameters, so parameter order
			// matches the placeholder order in the statement.
			queryHelper.addParameter(newVersionId);
			// The FROM condition excludes the rows just inserted with newVersionId only while
			// newVersionId is greater than currentActiveVersionId.
			sql += " WHERE " + queryHelper.le("ENV_VERSION_FROM", currentActiveVersionId) +
					" AND " + queryHelper.ge("ENV_VERSION_TO", currentActiveVersionId);
			// Each NOT IN clause is added only for a non-empty set. With both sets empty, every
			// row active in the current version is carried over.
			if (!createdOrUpdatedEntityGlobalUniqueIdentifiers.isEmpty()) {
				sql += " AND " + queryHelper.notIn(globalUniqueIdentifierFieldMetadata.getColumnName(),
						createdOrUpdatedEntityGlobalUniqueIdentifiers);
			}
			if (!deletedEntityGlobalUniqueIdentifiers.isEmpty()) {
				sql += " AND " + queryHelper.notIn(globalUniqueIdentifierFieldMetadata.getColumnName(),
						deletedEntityGlobalUniqueIdentifiers);
			}
			try (PreparedStatement statement = connection.prepareStatement(sql)) {
				queryHelper.assignParameters(statement);
				statement.executeUpdate();
			}
		}
	}

	/**
	 * Сохранение корневой сущности и всех ее вложенных сущностей, с указание для них номера версии.
	 *
	 * @param metadata маппинг сущностей.
	 * @param entity сущность.
	 * @param versionId номер версии сущности в базе.
	 * @param connectedEntityIndex индекс сущностей, на которые ссылается сохраняемая сущность.
	 * @throws SQLException
	 */
	private <E> void persistRootEntity(XmlRootEntityMetadata<E> metadata, E entity,
			long versionId, Map<XmlEntityReferenceFieldMetadata<?, ?, ?>, Map<Object, Long>> connectedEntityIndex) throws SQLException {
		try (Connection connection = dataSource.getConnection()) {
			// Each root entity and all its nested rows form one transaction on their own
			// connection. Roots committed earlier in the same run stay committed if a later one
			// fails.
			connection.setAutoCommit(false);
			Supplier<List<String>> additionalColumnNamesSupplier = () -> Arrays.asList("ENV_VERSION_FROM",
					"ENV_VERSION_TO");
			// A new row gets the same value in both version columns, so it is visible in exactly
			// that version until a later run raises ENV_VERSION_TO. For example, with newVersionId
			// 6 both columns are written as 6.
			StatementFillLogic additionalColumnFillLogic = (statement, ind) -> {
				statement.setLong(ind.getAndIncrement(), versionId);
				statement.setLong(ind.getAndIncrement(), versionId);
			};
			persistObjectEntity(connection, metadata, entity, additionalColumnNamesSupplier, additionalColumnFillLogic,
					connectedEntityIndex);
			connection.commit();
		}
	}

	/**
	 * Установка значения поля в statement.
	 */
	private <E, F> void putEntityFieldValueToStatement(PreparedStatement statement, int ind,
			XmlSimpleFieldMetadata<E, F> fieldMetadata, E entity) throws SQLException {
		F fieldValue = fieldMetadata.getFieldGetter().apply(entity);
		fieldMetadata.getPreparedStatementSetter().accept(statement, ind, fieldValue);
	}

	/**
	 * Установка значения поля, ссылающегося на другую сущность, в statement.
	 */
	private <E, F, C> void putEntityReferenceToStatement(PreparedStatement statement, int ind,
			XmlEntityReferenceFieldMetadata<E, F, C> fieldMetadata, E entity,
			Map<XmlEntityReferenceFieldMetadata<?, ?, ?>, Map<Object, Long>> connectedEntityIndex) throws SQLException {
		Map<Object, Long> index = connectedEntityIndex.get(fieldMetadata);
		F fieldValue = fieldMetadata.getFieldGetter().apply(entity);
		// A null field value and a global identifier absent from the index both store a null id.
		Long id = fieldValue == null ? null : index.get(fieldValue);
		fieldMetadata.getPreparedStatementIdSetter().accept(statement, ind, id);
	}

	/**
	 * Установка значения поля, значением которого является другая сущность, в statement.
	 */
	private <E, F> void putEntityFieldValueToStatement(PreparedStatement statement, int ind,
			XmlObjectFieldMetadata<E, F> fieldMetadata, Long fieldValueId) throws SQLException {
		fieldMetadata.getPreparedStatementIdSetter().accept(statement, ind, fieldValueId);
	}

	/**
	 * Сохранения всех вложенных списков сущности как потомков конкретной сущности.
	 *
	 * @param metadata маппинг сущностей.
	 * @param entity сущность, потомков которой следует сохранить.
	 * @param entityId ID сохраненной сущности.
	 */
	private <E> void persistChildren(Connection connection, XmlObjectEntityMetadata<E> metadata, E entity,
			long entityId, Map<XmlEntityReferenceFieldMetadata<?, ?, ?>, Map<Object, Long>> connectedEntityIndex) throws SQLException {
		for (XmlListFieldMetadata<E, ?> fieldMapping : metadata.getListFieldsMetadata()) {
			persistChildren(connection, fieldMapping, entity, entityId, connectedEntityIndex);
		}
	}

	/**
	 * Сохранения поля, содержащего список потомков, как потомка конкретной сущности.
	 *
	 * @param fieldMetadata маппинг поля.
	 * @param entity сущность, потомков которой следует сохранить.
	 * @param entityId ID сохраненной сущности.
	 */
	private <E, C> void persistChildren(Connection connection, XmlListFieldMetadata<E, C> fieldMetadata, E entity,
			long entityId, Map<XmlEntityReferenceFieldMetadata<?, ?, ?>, Map<Object, Long>> connectedEntityIndex) throws SQLException {
		XmlEntityMetadata<C> childMetadata = fieldMetadata.getChildMetadata();
		if (childMetadata instanceof XmlPrimitiveEntityMetadata) {
			// Each primitive child is inserted with its own statement.
			for (C child : fieldMetadata.getFieldGetter().apply(entity)) {
				persistPrimitiveChild(connection, (XmlPrimitiveEntityMetadata<C>) childMetadata, child, entityId);
			}
		}
		else {
			for (C child : fieldMetadata.getFieldGetter().apply(entity)) {
				persistChild(connection, (XmlObjectEntityMetadata<C>) childMetadata, child, entityId, connectedEntityIndex);
			}
		}
	}

	/**
	 * Сохранение сущности-потомка.
	 *
	 * @param metadata маппинг сущностей.
	 * @param child сущность.
	 * @param parentId ID родителя.
	 * @param connectedEntityIndex индекс сущностей, на которые ссылается сохраняемая сущность.
	 * @throws SQLException
	 */
	private <C> void persistChild(Connection connection, XmlObjectEntityMetadata<C> metadata, C child,
			long parentId, Map<XmlEntityReferenceFieldMetadata<?, ?, ?>, Map<Object, Long>> connectedEntityIndex) throws SQLException {
		// Children carry only PARENT_ID as an extra column. The version columns are kept on root
		// rows only.
		Supplier<List<String>> additionalColumnNamesSupplier = () -> Collections.singletonList(PARENT_ID);
		StatementFillLogic additionalColumnFillLogic = (statement, ind) -> statement.setLong(ind.getAndIncrement(), parentId);
		persistObjectEntity(connection, metadata, child, additionalColumnNamesSupplier, additionalColumnFillLogic,
				connectedEntityIndex);
	}

	/**
	 * Сохранения простого значения (примитив или строка).
	 *
	 * @param metadata маппинг сущностей.
	 * @param child сущность.
	 * @param parentId ID родителя.
	 * @throws SQLException
	 */
	private <C> void persistPrimitiveChild(Connection connection, XmlPrimitiveEntityMetadata<C> metadata, C child,
			long parentId) throws SQLException {
		String sql = "INSERT INTO " + metadata.getTableName() +
				" (" + PARENT_ID + ", VAL)" +
				" VALUES (?, ?)";
		try (PreparedStatement statement = connection.prepareStatement(sql)) {
			statement.setLong(1, parentId);
			metadata.getPreparedStatementSetter().accept(statement, 2, child);
			statement.executeUpdate();
		}
	}

	/**
	 * Сохранение вложенной сущности, представленной в поле.
	 *
	 * @param connection подключение.
	 * @param fieldMetadata маппинг поля.
	 * @param entity сохраняемая сущность.
	 * @param connectedEntityIndex индекс сущностей, на которые ссылается сохраняемая сущность.
	 * @return Id сохраненной записи или null, если поле пустое.
	 * @throws SQLException
	 */
	private <E, F> Long persistObjectFieldValue(Connection connection, XmlObjectFieldMetadata<E, F> fieldMetadata, E entity,
			Map<XmlEntityReferenceFieldMetadata<?, ?, ?>, Map<Object, Long>> connectedEntityIndex) throws SQLException {
		F fieldValue = fieldMetadata.getFieldGetter().apply(entity);
		// An empty field stores no row and a null id.
		if (fieldValue == null) {
			return null;
		}
		// Entity-valued fields get no extra columns, neither version nor parent id.
		return persistObjectEntity(connection, fieldMetadata.getObjectMetadata(), fieldValue, Collections::<String>emptyList,
				LambdaUtils::dummyBiConsumer, connectedEntityIndex);
	}

	/**
	 * Сохранение сущности.
	 *
	 * @param connection подключение.
	 * @param metadata маппинг сущностей.
	 * @param entity сущность.
	 * @param additionalColumnNamesSupplier поставщик дополнительных колонок таблицы. Дополнительными считаются колонки,
	 *        которые нельзя заполнить на основе метаинформации маппинга.
	 * @param additionalColumnFillLogic логика заполнения значений дополнительных колонок.
	 * @param connectedEntityIndex индекс сущностей, на которые ссылается сохраняемая сущность.
	 * @return Id сохраненной записи.
	 * @throws SQLException
	 */
	private <E> long persistObjectEntity(Connection connection, XmlObjectEntityMetadata<E> metadata, E entity,
			Supplier<List<String>> additionalColumnNamesSupplier, StatementFillLogic additionalColumnFillLogic,
			Map<XmlEntityReferenceFieldMetadata<?, ?, ?>, Map<Object, Long>> connectedEntityIndex) throws SQLException {
		// Для полей, значениями которых являются сущности, сначала сохраняем значения,
		// поскольку при сохранении основной сущности потребуется их id
		List<Long> columnValuesForEntityFields = new ArrayList<>(metadata.getEntityFieldsMetadata().size());
		// Values of entity-valued fields are inserted before the owning row, because the owning
		// row stores their generated ids. This list is aligned by position with
		// getEntityFieldsMetadata().
		for (XmlObjectFieldMetadata<E, ?> fieldMetadata : metadata.getEntityFieldsMetadata()) {
			columnValuesForEntityFields.add(persistObjectFieldValue(connection, fieldMetadata, entity, connectedEntityIndex));
		}

		List<String> columnNames = new ArrayList<>();
		for (XmlSimpleFieldMetadata<E, ?> fieldMetadata : metadata.getSimpleFieldsMetadata()) {
			columnNames.add(fieldMetadata.getColumnName());
		}
		for (XmlEntityReferenceFieldMetadata<E, ?, ?> fieldMetadata : metadata.getReferenceFieldsMetadata()) {
			columnNames.add(fieldMetadata.getColumnName());
		}
		for (XmlObjectFieldMetadata<E, ?> fieldMetadata : metadata.getEntityFieldsMetadata()) {
			columnNames.add(fieldMetadata.getColumnName());
		}
		columnNames.addAll(additionalColumnNamesSupplier.get());
		String commaSeparatedColumnNames = String.join(", ", columnNames);
		String commaSeparatedParameters = String.join(", ", Collections.nCopies(columnNames.size(), "?"));
		String sql = "INSERT INTO " + metadata.getTableName() +
				" (" + commaSeparatedColumnNames + ")" +
				" VALUES (" + commaSeparatedParameters + ")";
		long entityId;
		try (PreparedStatement statement = connection.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS)) {
			// Parameters are numbered from 1 and must follow the order of columnNames: simple,
			// reference and entity fields, then additional columns. For example, 2 simple fields,
			// 1 reference, 1 entity field and the two version columns of a root give 6 parameters,
			// with the version columns at 5 and 6.
			AtomicInteger ind = new AtomicInteger(1);
			for (XmlSimpleFieldMetadata<E, ?> fieldMetadata : metadata.getSimpleFieldsMetadata()) {
				putEntityFieldValueToStatement(statement, ind.getAndIncrement(), fieldMetadata, entity);
			}
			for (XmlEntityReferenceFieldMetadata<E, ?, ?> fieldMetadata : metadata.getReferenceFieldsMetadata()) {
				putEntityReferenceToStatement(statement, ind.getAndIncrement(), fieldMetadata, entity, connectedEntityIndex);
			}
			for (int i = 0; i < metadata.getEntityFieldsMetadata().size(); i++) {
				putEntityFieldValueToStatement(statement, ind.getAndIncrement(), metadata.getEntityFieldsMetadata().get(i),
						columnValuesForEntityFields.get(i));
			}
			// The counter is passed on so the additional columns continue numbering where the
			// mapped fields stopped.
			additionalColumnFillLogic.apply(statement, ind);

			statement.executeUpdate();
			try (ResultSet resultSet = statement.getGeneratedKeys()) {
				// The first generated key is taken as the ID of the single inserted row.
				resultSet.next();
				entityId = resultSet.getLong(1);
			}
		}
		// Children are inserted after the row itself, because they need its generated ID as
		// PARENT_ID.
		persistChildren(connection, metadata, entity, entityId, connectedEntityIndex);
		return entityId;
	}

	/**
	 * Получение Id сущностей, имеющих конкретный код, для определённой версии конфигурации.
	 *
	 * @param configVersionId идентификатор версии конфигурации.
	 * @param entityMetadata маппинг сущностей типа.
	 * @return мапа Id сущностей, где ключ - код, а значение - Id
	 */
	public Map<String, Long> obtainEntityIdsByCodes(long configVersionId, XmlRootEntityMetadata<?> entityMetadata) {
		Map<String, Long> ret = new HashMap<>();
		try (Connection connection = dataSource.getConnection();) {
			String sql = "SELECT CODE, " + ID +
					" FROM " + entityMetadata.getTableName() +
					" WHERE ENV_VERSION_FROM <= ? AND ENV_VERSION_TO >= ?";
			try (PreparedStatement statement = connection.prepareStatement(sql)) {
				statement.setLong(1, configVersionId);
				statement.setLong(2, configVersionId);
				try (ResultSet resultSet = statement.executeQuery()) {
					while (resultSet.next()) {
						// Requires a CODE column. If codes repeat within the version, the last row
						// read wins.
						ret.put(resultSet.getString(1), resultSet.getLong(2));
					}
				}
			}
		}
		catch (SQLException e) {
			throw new SanctionsException("Ошибка при получении кодов сущностей из базы", e);
		}
		return ret;
	}

	/**
	 * Получение кодов сущностей по Id.
	 *
	 * @param entityMetadata маппинг сущности.
	 * @param ids список Id сущностей.
	 * @return Map где ключ - id сущности, значение - код.
	 */
	public Map<Long, String> obtainEntityCodsByIds(XmlRootEntityMetadata<?> entityMetadata, Collection<Long> ids) {
		// An empty collection returns an empty map without opening a connection.
		if (ids.isEmpty()) {
			return Collections.emptyMap();
		}
		Map<Long, String> ret = new HashMap<>();
		try (Connection connection = dataSource.getConnection()) {
			QueryHelper helper = new QueryHelper(connection);
			String sql = "SELECT " + ID + ", CODE" +
					" FROM " + entityMetadata.getTableName() +
					" WHERE " + helper.in(ID, ids);
			try (PreparedStatement statement = connection.prepareStatement(sql)) {
				helper.assignParameters(statement);
				try (ResultSet resultSet = statement.executeQuery()) {
					while (resultSet.next()) {
						// IDs not found in the table are simply absent from the map.
						ret.put(resultSet.getLong(1), resultSet.getString(2));
					}
				}
			}
		}
		catch (SQLException e) {
			throw new SanctionsException("Ошибка при получении кодов сущностей из базы", e);
		}
		return ret;
	}

}
