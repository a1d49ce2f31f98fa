/*
 * Stores and reads versioned sanctions-screening configuration through JDBC. An import inserts a
 * SANCTIONS_ENV row marked incomplete and stores the zipped JAXB XML of the whole config, together
 * with the shared document and case metadata, in one transaction. It then writes each versioned
 * entity set through XmlEntityDAO, giving it both the previous active version id and the new one,
 * and only at the end sets UPDATE_COMPLETE to true. Readers take the complete row with the highest
 * ENV_VERSION_NUMBER as active and select record rows whose ENV_VERSION_FROM..ENV_VERSION_TO range
 * covers a given version id. Most public readers open their own connection from the DataSource,
 * and overloads that take a Connection let the caller share one.
 */
package ru.welvatec.sanctions.dao.config;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.logging.Logger;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.sql.DataSource;
import jakarta.xml.bind.JAXBContext;
import jakarta.xml.bind.JAXBException;
import jakarta.xml.bind.Marshaller;
import jakarta.xml.bind.Unmarshaller;

import org.apache.commons.lang3.StringUtils;

import ru.welvatec.sanctions.SDTCaseStatus;
import ru.welvatec.sanctions.SDTCaseType;
import ru.welvatec.sanctions.SDTConsumerSystem;
import ru.welvatec.sanctions.SDTDocumentField;
import ru.welvatec.sanctions.SDTDocumentFieldType;
import ru.welvatec.sanctions.SDTDocumentType;
import ru.welvatec.sanctions.SDTRule;
import ru.welvatec.sanctions.SDTRulePackage;
import ru.welvatec.sanctions.SDTSanctionList;
import ru.welvatec.sanctions.SDTSanctionListRecord;
import ru.welvatec.sanctions.SDTSanctionListRecordIdentifierType;
import ru.welvatec.sanctions.SDTSanctionListRecordPersonDocumentType;
import ru.welvatec.sanctions.SDTSanctionListRecordType;
import ru.welvatec.sanctions.SDTStopDescriptorClassifier;
import ru.welvatec.sanctions.SDTStopDescriptorClassifierSettings;
import ru.welvatec.sanctions.commons.exception.SanctionsException;
import ru.welvatec.sanctions.dao.document.metadata.SanctionsDocumentFieldMetadata;
import ru.welvatec.sanctions.dao.document.metadata.SanctionsDocumentFieldType;
import ru.welvatec.sanctions.dao.document.metadata.SanctionsDocumentMetadata;
import ru.welvatec.sanctions.dao.util.QueryHelper;
import ru.welvatec.sanctions.dao.xml.SanctionsMetadata;
import ru.welvatec.sanctions.dao.xml.system.XmlEntityDAO;
import ru.welvatec.sanctions.dao.xml.system.XmlEntityWrapper;
import ru.welvatec.sanctions.srchappexch.SDTSearchAppConfig;

/**
 * Data-access object for environment versions, configuration blobs, document and case metadata,
 * and version-scoped reads of lists, records, stop descriptors, consumer systems and rules. Every
 * SQLException is rethrown as an unchecked SanctionsException, except in the private helpers that
 * declare it.
 */
public class SanctionsConfigDAO {

    private static final Logger LOG = Logger.getLogger(SanctionsConfigDAO.class.getName());

    /**
     * Name given to the single zip entry when the config is written. On read the entry name is not
     * checked, and the first entry is used whatever its name.
     */
    private static final String CONFIG_FILE_NAME = "config.xml";

    /**
     * Every method that does not receive a Connection gets a fresh connection from here and closes
     * it before returning.
     */
    private final DataSource dataSource;
    /**
     * Built over the same DataSource, so entity-set writes and reads use the same database as the
     * SQL in this class.
     */
    private final XmlEntityDAO xmlEntityDAO;

    public SanctionsConfigDAO(DataSource dataSource) {
        this.dataSource = dataSource;
        xmlEntityDAO = new XmlEntityDAO(dataSource);
    }

    /**
     * Partial import: only changed and deleted records are passed in, along with the full config
     * and lists. The steps run in a fixed order: find the current active version, write everything
     * except records under a new version id, apply the record changes, then mark the new version
     * complete. If any step throws, the new SANCTIONS_ENV row stays with UPDATE_COMPLETE false, so
     * obtainCurrentActiveEnvVersion never returns it. currentActiveVersionId is null when no
     * complete version exists yet, and it is passed on as null.
     */
    public void importPartial(SDTSearchAppConfig config, List<SDTSanctionList> lists,
                              List<SDTSanctionListRecord> createdOrUpdateRecords, Set<Object> deletedRecordCodes,
                              String environmentVersion, List<SanctionsSourceDataVersion> sourceDataVersions) {
        try {
            // Read before the new version row is inserted, although the new row would not qualify
            // anyway because it starts incomplete.
            Long currentActiveVersionId = obtainCurrentActiveVersionId();
            long newVersionId = importAllExceptRecords(config, lists, environmentVersion, sourceDataVersions, currentActiveVersionId);
            // XmlEntityDAO receives the upserts, the deleted record codes and both version ids, so
            // it works out the record set of the new version relative to the previous active one.
            xmlEntityDAO.updatePartial(SanctionsMetadata.RECORD, createdOrUpdateRecords, deletedRecordCodes, currentActiveVersionId, newVersionId);
            // Must stay last, because this flag is what makes the new version visible to readers.
            persistUpdateComplete(newVersionId);
        } catch (SQLException e) {
            throw new SanctionsException("Ошибка при сохранении пакета данных", e);
        }
    }

    /**
     * Full import: same order of steps as importPartial, but the records arrive as an iterator
     * holding the complete set for the new version. They are handed to updateFull rather than held
     * in a list here.
     */
    public void importFull(SDTSearchAppConfig config, List<SDTSanctionList> lists, Iterator<SDTSanctionListRecord> recordsIterator, String environmentVersion, List<SanctionsSourceDataVersion> sourceDataVersions) {
        try {
            Long currentActiveVersionId = obtainCurrentActiveVersionId();
            long newVersionId = importAllExceptRecords(config, lists, environmentVersion, sourceDataVersions, currentActiveVersionId);
            xmlEntityDAO.updateFull(SanctionsMetadata.RECORD, recordsIterator, currentActiveVersionId, newVersionId);
            persistUpdateComplete(newVersionId);
        } catch (SQLException e) {
            throw new SanctionsException("Ошибка при сохранении пакета данных", e);
        }
    }

    /**
     * Creates the new version and writes every entity set except records. It returns the new
     * version id and leaves the version incomplete, because only importPartial and importFull call
     * persistUpdateComplete. The version row and the config transaction are committed before the
     * updateFull calls below run, so a failure there leaves a committed but incomplete version.
     */
    public long importAllExceptRecords(SDTSearchAppConfig config, List<SDTSanctionList> lists, String environmentVersion, List<SanctionsSourceDataVersion> sourceDataVersions, Long currentActiveVersionId) throws SQLException {
        LOG.fine("Импорт всего кроме записей списков ...");
        // Runs first because every later insert needs the generated version id.
        long versionId = persistVersionNumber(environmentVersion, sourceDataVersions);
        // Commits the config blob, document metadata and case statuses together on one connection.
        persistConfig(config, versionId);

        xmlEntityDAO.updateFull(SanctionsMetadata.CONSUMER, config.getConsumerSystems().iterator(), currentActiveVersionId, versionId);
        xmlEntityDAO.updateFull(SanctionsMetadata.LIST_SOURCE, config.getListSources().iterator(), currentActiveVersionId, versionId);

        // Rules are stored as one flat entity set. Packages are concatenated in config order and
        // their rules in package order, and duplicates across packages are not filtered here.
        List<SDTRule> allRules = new ArrayList<>();
        for (SDTRulePackage rulePackage : config.getRulePackages()) {
            allRules.addAll(rulePackage.getRules());
        }
        xmlEntityDAO.updateFull(SanctionsMetadata.RULE, allRules.iterator(), currentActiveVersionId, versionId);

        xmlEntityDAO.updateFull(SanctionsMetadata.LIST, lists.iterator(), currentActiveVersionId, versionId);

        // The reference enums (record types, identifier types, person document types, stop
        // descriptor classifiers) are written in full on every import, with every declared
        // constant, so each version carries its own copy.
        xmlEntityDAO.updateFull(SanctionsMetadata.RECORD_TYPE, Arrays.asList(SDTSanctionListRecordType.values()).iterator(), currentActiveVersionId, versionId);
        xmlEntityDAO.updateFull(SanctionsMetadata.RECORD_IDENTIFIER_TYPE, Arrays.asList(SDTSanctionListRecordIdentifierType.values()).iterator(), currentActiveVersionId, versionId);
        xmlEntityDAO.updateFull(SanctionsMetadata.PERSON_DOC_TYPE, Arrays.asList(SDTSanctionListRecordPersonDocumentType.values()).iterator(), currentActiveVersionId, versionId);
        xmlEntityDAO.updateFull(SanctionsMetadata.RECORD_STOP_DESCRIPTOR_CLASSIFIER, Arrays.asList(SDTStopDescriptorClassifier.values()).iterator(), currentActiveVersionId, versionId);
        LOG.fine("Импорт всего кроме записей списков успешно завершен");
        return versionId;
    }

    /**
     * Finds the active version as the complete row whose ENV_VERSION_NUMBER equals the maximum
     * among complete rows. Returns null when no complete row exists. If several complete rows
     * share that number, only the first row the database returns is used.
     */
    public SanctionsEnvironmentVersion obtainCurrentActiveEnvVersion() {
        try (
                Connection connection = dataSource.getConnection()
        ) {
            Long envVersionId = null;
            // Both parameters are bound to true. The subquery finds the maximum among complete
            // rows, and the outer filter stops an incomplete row with the same number from being
            // picked.
            String sql = "SELECT ID FROM SANCTIONS_ENV WHERE ENV_VERSION_NUMBER = (SELECT MAX(ENV_VERSION_NUMBER) FROM SANCTIONS_ENV WHERE UPDATE_COMPLETE = ?) AND UPDATE_COMPLETE = ?";
            try (
                    PreparedStatement statement = connection.prepareStatement(sql)
            ) {
                statement.setBoolean(1, true);
                statement.setBoolean(2, true);
                try (
                        ResultSet resultSet = statement.executeQuery()
                ) {
                    if (resultSet.next()) {
                        envVersionId = resultSet.getLong(1);
                    }
                }
            }
            // readEnvVersion opens a second connection while this one is still open, and returns
            // the version with its source data versions attached.
            return envVersionId != null ? readEnvVersion(envVersionId) : null;
        } catch (SQLException e) {
            throw new SanctionsException("Ошибка при получении номера последней версии окружения", e);
        }
    }

    /**
     * Returns null when the id has no SANCTIONS_ENV row, because the map from readEnvVersions then
     * has no entry for it.
     */
    public SanctionsEnvironmentVersion readEnvVersion(long envVersionId) {
        return readEnvVersions(Collections.singleton(envVersionId)).get(envVersionId);
    }

    public Map<Long, SanctionsEnvironmentVersion> readEnvVersions(Set<Long> envVersionIds) {
        try (
                Connection connection = dataSource.getConnection()
        ) {
            return readEnvVersions(connection, envVersionIds);
        } catch (SQLException e) {
            throw new SanctionsException("Ошибка при работе с базой", e);
        }
    }

    /**
     * Builds versions in two queries on the caller's connection: the env rows first, then the
     * source data versions attached to their parents. An empty id set returns an immutable empty
     * map without touching the database. Ids with no SANCTIONS_ENV row are simply absent from the
     * result. For example, ids {5, 7} where only 5 exists give a map with key 5 only.
     */
    public Map<Long, SanctionsEnvironmentVersion> readEnvVersions(Connection connection, Set<Long> envVersionIds) {
        if (envVersionIds.isEmpty()) {
            return Collections.emptyMap();
        }
        Map<Long, SanctionsEnvironmentVersion> ret = new HashMap<>();
        try {
            // QueryHelper.in builds the IN clause for the id set, and assignParameters binds its
            // values to the prepared statement. Each statement gets its own helper.
            QueryHelper helper = new QueryHelper(connection);
            {
                String sql = "SELECT ID, ENV_VERSION_NUMBER FROM SANCTIONS_ENV WHERE " + helper.in("ID", envVersionIds);
                try (
                        PreparedStatement statement = connection.prepareStatement(sql)
                ) {
                    helper.assignParameters(statement);
                    try (
                            ResultSet resultSet = statement.executeQuery()
                    ) {
                        while (resultSet.next()) {
                            long id = resultSet.getLong(1);
                            String versionNumber = resultSet.getString(2);
                            ret.put(id, new SanctionsEnvironmentVersion(id, versionNumber));
                        }
                    }
                }
            }
            {
                // A separate helper, so that this statement binds only the parameters of its own
                // IN clause.
                QueryHelper helperDataVersion = new QueryHelper(connection);
                String sql = "SELECT ENV_VERSION_ID, SOURCE_CODE, VERSION_NUMBER, UPDATE_DT FROM SANCTIONS_SOURCE_DATA_VERSION WHERE " + helperDataVersion.in("ENV_VERSION_ID", envVersionIds);
                try (
                        PreparedStatement statement = connection.prepareStatement(sql)
                ) {
                    helperDataVersion.assignParameters(statement);
                    try (
                            ResultSet resultSet = statement.executeQuery()
                    ) {
                        while (resultSet.next()) {
                            long envVersionId = resultSet.getLong(1);
                            String sourceCode = resultSet.getString(2);
                            String versionNumber = resultSet.getString(3);
                            Timestamp updateDateTime = resultSet.getTimestamp(4);
                            // Assumes the first query returned the parent row for every
                            // ENV_VERSION_ID found here. Rows are appended to the mutable
                            // source-version list of the version created above, in result-set
                            // order.
                            ret.get(envVersionId).getSourceDataVersions().add(new SanctionsSourceDataVersion(sourceCode, versionNumber, updateDateTime));
                        }
                    }
                }
            }
            return ret;
        } catch (SQLException e) {
            throw new SanctionsException("Ошибка при зачитывании списка номеров версий окружения", e);
        }
    }

    public SDTSearchAppConfig readConfig(SanctionsEnvironmentVersion envVersion) {
        return readConfig(envVersion.getId());
    }

    /**
     * Loads the zipped XML config stored for a version. Returns null when no row exists, and reads
     * only the first row. A parse failure is wrapped with the env version id in the message, while
     * database failures get a separate message.
     */
    public SDTSearchAppConfig readConfig(long envVersionId) {
        try (
                Connection connection = dataSource.getConnection()
        ) {
            try (
                    PreparedStatement statement = connection.prepareStatement("SELECT CFG_DATA FROM SANCTIONS_CONFIG WHERE ENV_VERSION_ID = ?")
            ) {
                statement.setLong(1, envVersionId);
                try (
                        ResultSet resultSet = statement.executeQuery()
                ) {
                    if (resultSet.next()) {
                        // The bytes are the zip built by marshalAndZip, holding one XML entry.
                        byte[] data = resultSet.getBytes(1);
                        try {
                            return unzipAndUnmarshal(data);
                        } catch (Exception e) {
                            throw new SanctionsException("Ошибка во время разбора зачитанного из базы набора настроек. ID версии окружения '" + envVersionId + "'", e);
                        }
                    } else {
                        return null;
                    }
                }
            }
        } catch (SQLException e) {
            throw new SanctionsException("Ошибка во время получения настроек из базы", e);
        }
    }

    /**
     * Lists are versioned entities, so this returns the set stored for exactly this version id.
     */
    public List<SDTSanctionList> readAllSanctionLists(SanctionsEnvironmentVersion envVersion) {
        return xmlEntityDAO.readAllByVersion(SanctionsMetadata.LIST, envVersion.getId());
    }

    /**
     * The list code serves as the global unique identifier for lookup within the version.
     */
    public SDTSanctionList readSanctionList(SanctionsEnvironmentVersion envVersion, String code) {
        return xmlEntityDAO.readByGlobalUniqueIdentifier(SanctionsMetadata.LIST, envVersion.getId(), code);
    }

    public SDTSanctionListRecord readSanctionListRecord(SanctionsEnvironmentVersion envVersion, long recordId) {
        return xmlEntityDAO.readById(SanctionsMetadata.RECORD, envVersion.getId(), recordId);
    }

    /**
     * Batch lookup by record row id. Keys are the ids, and ids not found in the version are
     * expected to be absent from the map.
     */
    public Map<Long, SDTSanctionListRecord> readSanctionListRecords(SanctionsEnvironmentVersion envVersion, Collection<Long> recordIds) {
        return xmlEntityDAO.readByIds(SanctionsMetadata.RECORD, envVersion.getId(), recordIds);
    }

    /**
     * Same as above, keyed by record code, the global unique identifier.
     */
    public Map<String, SDTSanctionListRecord> readSanctionListRecordsByCode(SanctionsEnvironmentVersion envVersion, Collection<String> codes) {
        return xmlEntityDAO.readByGlobalUniqueIdentifiers(SanctionsMetadata.RECORD, envVersion.getId(), codes);
    }

    /**
     * Upserts document types and their field metadata by code. These tables have no version
     * column, so they are shared by all env versions. Existing types are never deleted, and fields
     * may be added or renamed but not removed or retyped; either change throws SanctionsException.
     * This runs on persistConfig's connection with auto-commit off, and persistConfig commits only
     * after it returns.
     */
    private void updateDocumentsMetadata(Connection connection, SDTSearchAppConfig config) throws SQLException {

        // читаем ID текущих меты документов из базы
        Map<String, Long> documentMetadataIdByCode = new HashMap<>();
        try (
                PreparedStatement statement = connection.prepareStatement("SELECT CODE, ID FROM SANCTIONS_DOCUMENT_METADATA")
        ) {
            try (
                    ResultSet resultSet = statement.executeQuery()
            ) {
                while (resultSet.next()) {
                    documentMetadataIdByCode.put(resultSet.getString(1), resultSet.getLong(2));
                }
            }
        }

        // сортируем на создаваемые и редактируемые
        List<SDTDocumentType> documentTypesToCreate = new ArrayList<>();
        List<SDTDocumentType> documentTypesToUpdate = new ArrayList<>();
        // Classifies each config type by whether its code is already stored. Types that are stored
        // but missing from the config are left as they are.
        for (SDTDocumentType documentType : config.getDocumentTypes()) {
            Long id = documentMetadataIdByCode.get(documentType.getCode());
            if (id == null) {
                documentTypesToCreate.add(documentType);
            } else {
                documentTypesToUpdate.add(documentType);
            }
        }

        // создаем меты документов для тех, которые отсутствуют
        String sqlCreateDocumentMetadata = "INSERT INTO SANCTIONS_DOCUMENT_METADATA (CODE, NAME) VALUES (?, ?)";
        try (
                PreparedStatement createStatement = connection.prepareStatement(sqlCreateDocumentMetadata, Statement.RETURN_GENERATED_KEYS)
        ) {
            for (SDTDocumentType documentType : documentTypesToCreate) {
                createStatement.setString(1, documentType.getCode());
                createStatement.setString(2, documentType.getName());
                createStatement.executeUpdate();
                try (
                        ResultSet resultSet = createStatement.getGeneratedKeys()
                ) {
                    // Expects exactly one generated key per single-row insert.
                    resultSet.next();
                    documentMetadataIdByCode.put(documentType.getCode(), resultSet.getLong(1));
                }
            }
        }

        // обновляем имя для существующих мет документов
        String sqlUpdateDocumentMetadata = "UPDATE SANCTIONS_DOCUMENT_METADATA SET NAME = ? WHERE ID = ?";
        try (
                PreparedStatement updateStatement = connection.prepareStatement(sqlUpdateDocumentMetadata)
        ) {
            for (SDTDocumentType documentType : documentTypesToUpdate) {
                // Unboxing cannot fail here, because this list holds only types whose code was
                // found in the map.
                long documentMetadataId = documentMetadataIdByCode.get(documentType.getCode());
                updateStatement.setString(1, documentType.getName());
                updateStatement.setLong(2, documentMetadataId);
                updateStatement.executeUpdate();
            }
        }

        // читаем ID текущих мет полей документов для документов
        Map<Long, Map<String, Long>> fieldMetadataIdByDocumentMetadataIdAndCode = new HashMap<>();
        Map<Long, Map<String, SDTDocumentFieldType>> fieldTypeByDocumentMetadataIdAndCode = new HashMap<>();
        // Loads every stored field across all documents and keeps both the row id and the type,
        // per document id and field code. The type is needed below to reject type changes.
        try (
                PreparedStatement fieldQueryStatement = connection.prepareStatement("SELECT ID, DOCUMENT_METADATA_ID, CODE, TYPE FROM SANCTIONS_DOCUMENT_FIELD_METADATA")
        ) {
            try (
                    ResultSet resultSet = fieldQueryStatement.executeQuery()
            ) {
                while (resultSet.next()) {
                    long fieldMetadataId = resultSet.getLong(1);
                    long documentMetadataId = resultSet.getLong(2);
                    String fieldCode = resultSet.getString(3);
                    // Converts the stored string back to the enum; its value() form is what gets
                    // written on insert.
                    SDTDocumentFieldType fieldType = SDTDocumentFieldType.fromValue(resultSet.getString(4));
                    fieldTypeByDocumentMetadataIdAndCode.computeIfAbsent(documentMetadataId, key -> new HashMap<>()).put(fieldCode, fieldType);
                    fieldMetadataIdByDocumentMetadataIdAndCode.computeIfAbsent(documentMetadataId, key -> new HashMap<>()).put(fieldCode, fieldMetadataId);
                }
            }
        }

        // сортируем меты полей документа на создаваемые и редактируемые
        Map<Long, List<SDTDocumentField>> fieldToCreate = new HashMap<>();
        Map<Long, List<SDTDocumentField>> fieldToUpdate = new HashMap<>();
        for (SDTDocumentType documentType : config.getDocumentTypes()) {
            // Not null, because each config type was either already stored or inserted above.
            long documentMetadataId = documentMetadataIdByCode.get(documentType.getCode());
            // Starts from all stored field codes of this document and removes each code present in
            // the config. What remains was dropped from the config. Example: stored {A, B} and
            // config {A, C} leave {B}, so an exception is thrown; otherwise C would be created and
            // A renamed.
            Set<String> missingFieldCodes = new HashSet<>(fieldMetadataIdByDocumentMetadataIdAndCode.getOrDefault(documentMetadataId, Collections.emptyMap()).keySet());
            for (SDTDocumentField field : documentType.getDocumentFields()) {
                missingFieldCodes.remove(field.getCode());
                // getOrDefault covers documents created just above, which have no stored fields,
                // so all their fields go to fieldToCreate.
                Long fieldMetadataId = fieldMetadataIdByDocumentMetadataIdAndCode.getOrDefault(documentMetadataId, Collections.emptyMap()).get(field.getCode());
                if (fieldMetadataId == null) {
                    fieldToCreate.computeIfAbsent(documentMetadataId, key -> new ArrayList<>()).add(field);
                } else {
                    fieldToUpdate.computeIfAbsent(documentMetadataId, key -> new ArrayList<>()).add(field);
                }
            }
            // полей, отсутствующих в новой конфигурации, но существующих в базе, быть не должно
            if (!missingFieldCodes.isEmpty()) {
                // Field removal is rejected rather than applied, so a config must keep every field
                // ever stored for its document type.
                throw new SanctionsException("В переданных настройках отсутствуют поля '" + StringUtils.join(missingFieldCodes, ", ") + "' в типе документов '" + documentType.getCode() + "'");
            }
        }

        // создаем новые поля
        String sqlCreateFieldMetadata = "INSERT INTO SANCTIONS_DOCUMENT_FIELD_METADATA (DOCUMENT_METADATA_ID, CODE, NAME, TYPE) VALUES (?, ?, ?, ?)";
        try (
                PreparedStatement createFieldStatement = connection.prepareStatement(sqlCreateFieldMetadata)
        ) {
            for (Map.Entry<Long, List<SDTDocumentField>> entry : fieldToCreate.entrySet()) {
                long documentMetadataId = entry.getKey();
                for (SDTDocumentField field : entry.getValue()) {
                    createFieldStatement.setLong(1, documentMetadataId);
                    createFieldStatement.setString(2, field.getCode());
                    createFieldStatement.setString(3, field.getName());
                    // The enum's value() string is stored, and fromValue reads it back.
                    createFieldStatement.setString(4, field.getType().value());
                    createFieldStatement.executeUpdate();
                }
            }
        }

        // обновляем имя существующих полей
        String sqlUpdateFieldMetadata = "UPDATE SANCTIONS_DOCUMENT_FIELD_METADATA SET NAME = ? WHERE DOCUMENT_METADATA_ID = ? AND CODE = ?";
        try (
                PreparedStatement updateFieldStatement = connection.prepareStatement(sqlUpdateFieldMetadata)
        ) {
            for (Map.Entry<Long, List<SDTDocumentField>> entry : fieldToUpdate.entrySet()) {
                long documentMetadataId = entry.getKey();
                for (SDTDocumentField field : entry.getValue()) {
                    // Both lookups succeed, because fieldToUpdate only holds fields found in this
                    // map for that document.
                    SDTDocumentFieldType currentFieldType = fieldTypeByDocumentMetadataIdAndCode.get(documentMetadataId).get(field.getCode());
                    // Field types are fixed once stored. Enum identity comparison detects any
                    // change, and the exception stops the whole import before commit.
                    if (currentFieldType != field.getType()) {
                        throw new SanctionsException("В переданных настройках изменился тип поля '" + field.getCode() + "' в типе документов с ID '" + documentMetadataId + "'");
                    }
                    updateFieldStatement.setString(1, field.getName());
                    updateFieldStatement.setLong(2, documentMetadataId);
                    updateFieldStatement.setString(3, field.getCode());
                    updateFieldStatement.executeUpdate();
                }
            }
        }
    }

    /**
     * Serializes the config with JAXB straight into a single zip entry in memory. The result is
     * read only after the try block, because closing the ZipOutputStream writes the trailing zip
     * structures. Without that, the bytes would be an incomplete archive.
     */
    private byte[] marshalAndZip(SDTSearchAppConfig config) throws JAXBException, IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try (
                ZipOutputStream zos = new ZipOutputStream(buffer);
        ) {
            zos.putNextEntry(new ZipEntry(CONFIG_FILE_NAME));
            // A new JAXBContext is created on each call, so this class keeps no JAXB state between
            // calls.
            JAXBContext context = JAXBContext.newInstance(SDTSearchAppConfig.class);
            Marshaller marshaller = context.createMarshaller();
            marshaller.marshal(config, zos);
            zos.closeEntry();
        }
        return buffer.toByteArray();
    }

    /**
     * Positions the zip stream at its first entry and unmarshals the XML from there. The entry
     * name is not compared with CONFIG_FILE_NAME. The cast assumes the root element maps to
     * SDTSearchAppConfig.
     */
    private SDTSearchAppConfig unzipAndUnmarshal(byte[] data) throws JAXBException, IOException {
        try (
                ZipInputStream zis = new ZipInputStream(new ByteArrayInputStream(data))
        ) {
            zis.getNextEntry();
            JAXBContext context = JAXBContext.newInstance(SDTSearchAppConfig.class);
            Unmarshaller unmarshaller = context.createUnmarshaller();
            return (SDTSearchAppConfig) unmarshaller.unmarshal(zis);
        }
    }

    /**
     * Inserts the new version row with UPDATE_COMPLETE false, plus one
     * SANCTIONS_SOURCE_DATA_VERSION row per source in a single batch. It uses its own connection
     * without changing auto-commit, so these rows are committed separately from the config
     * transaction.
     */
    private long persistVersionNumber(String environmentVersion, List<SanctionsSourceDataVersion> sourceDataVersions) throws SQLException {
        try (
                Connection connection = dataSource.getConnection()
        ) {
            long envVersionId;
            {
                String sql = "INSERT INTO SANCTIONS_ENV (ENV_VERSION_NUMBER, UPDATE_COMPLETE) VALUES (?, ?)";
                try (
                        PreparedStatement statement = connection.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS)
                ) {
                    statement.setString(1, environmentVersion);
                    // Starts incomplete, so the active-version queries ignore this row until
                    // persistUpdateComplete runs.
                    statement.setBoolean(2, false);
                    statement.executeUpdate();
                    try (
                            ResultSet resultSet = statement.getGeneratedKeys()
                    ) {
                        // Reads the single generated key of the new SANCTIONS_ENV row.
                        resultSet.next();
                        envVersionId = resultSet.getLong(1);
                    }
                }
            }
            {
                String sql = "INSERT INTO SANCTIONS_SOURCE_DATA_VERSION (ENV_VERSION_ID, SOURCE_CODE, VERSION_NUMBER, UPDATE_DT) VALUES (?, ?, ?, ?)";
                try (
                        PreparedStatement statement = connection.prepareStatement(sql)
                ) {
                    // Each source contributes its code, version number and update timestamp under
                    // the new env version id. An empty list gives an empty batch and no rows.
                    for (SanctionsSourceDataVersion sourceDataVersion : sourceDataVersions) {
                        statement.setLong(1, envVersionId);
                        statement.setString(2, sourceDataVersion.getSource());
                        statement.setString(3, sourceDataVersion.getVersionNumber());
                        statement.setTimestamp(4, sourceDataVersion.getUpdateDateTime());
                        statement.addBatch();
                    }
                    statement.executeBatch();
                }
            }
            return envVersionId;
        }
    }

    /**
     * Sets the completion flag on one version row. After this, the row qualifies for the
     * active-version queries if its ENV_VERSION_NUMBER is the highest among complete rows.
     */
    private void persistUpdateComplete(long versionId) throws SQLException {
        try (
                Connection connection = dataSource.getConnection()
        ) {
            String sql = "UPDATE SANCTIONS_ENV SET UPDATE_COMPLETE = ? WHERE ID = ?";
            try (
                    PreparedStatement statement = connection.prepareStatement(sql)
            ) {
                statement.setBoolean(1, true);
                statement.setLong(2, versionId);
                statement.executeUpdate();
            }
        }
    }

    /**
     * Marshals the config before opening a connection, so a serialization error fails the import
     * before any write of this step. The config blob, document metadata and case statuses then
     * share one transaction and are committed together only if all three succeed.
     */
    private void persistConfig(SDTSearchAppConfig config, long versionId) throws SQLException {
        byte[] data;
        try {
            data = marshalAndZip(config);
        } catch (Exception e) {
            throw new SanctionsException("Ошибка во время преобразования настроек в массив байт, пригодный для записи в базу", e);
        }
        try (
                Connection connection = dataSource.getConnection()
        ) {
            // Turns off auto-commit so the three writes below share one transaction with the
            // single commit at the end.
            connection.setAutoCommit(false);
            try (
                    PreparedStatement statement = connection.prepareStatement("INSERT INTO SANCTIONS_CONFIG (ENV_VERSION_ID, CFG_DATA) VALUES (?, ?)")
            ) {
                statement.setLong(1, versionId);
                statement.setBytes(2, data);
                statement.executeUpdate();
            }
            updateDocumentsMetadata(connection, config);
            persistCaseStatuses(connection, config);
            connection.commit();
        }
    }

    /**
     * Adds case types and statuses named in the config that are not yet stored. Nothing is updated
     * or deleted. It runs inside persistConfig's open transaction, and SQL errors are wrapped here
     * rather than propagated as SQLException.
     */
    private void persistCaseStatuses(Connection connection, SDTSearchAppConfig config) {
        try {
            // читаем статусы из настроек из конфига
            Map<String, Set<String>> caseStatusCodesByCaseTypeCode = new HashMap<>();
            // Collects the status codes per case type code from the config. If two case types
            // share a code, the later one's set replaces the earlier one.
            for (SDTCaseType caseType : config.getCaseTypes()) {
                Set<String> caseStatusCodes = new HashSet<>();
                caseStatusCodesByCaseTypeCode.put(caseType.getCode(), caseStatusCodes);
                for (SDTCaseStatus caseStatus : caseType.getStatuses()) {
                    caseStatusCodes.add(caseStatus.getCode());
                }
            }

            // читаем статусы из базы
            Map<String, Set<String>> existentStatusCodesByTypeCode = new HashMap<>();
            {
                // Starts from statuses and joins their case type, so the map holds stored status
                // codes grouped by case type code.
                String sqlSelectExistent = "SELECT C.CODE, S.CODE FROM SANCTIONS_DOCUMENT_CASE_STATUS S LEFT JOIN SANCTIONS_DOCUMENT_CASE_METADATA C ON S.CASE_METADATA_ID = C.ID";
                try (
                        PreparedStatement statement = connection.prepareStatement(sqlSelectExistent);
                        ResultSet resultSet = statement.executeQuery()
                ) {
                    while (resultSet.next()) {
                        existentStatusCodesByTypeCode.computeIfAbsent(resultSet.getString(1), key -> new HashSet<>()).add(resultSet.getString(2));
                    }
                }
            }

            // создаем отсутствующие типы рассмотрения
            try (
                    PreparedStatement createCaseStatement = connection.prepareStatement("INSERT INTO SANCTIONS_DOCUMENT_CASE_METADATA (CODE) VALUES (?)")
            ) {
                for (String caseTypeCode : caseStatusCodesByCaseTypeCode.keySet()) {
                    if (!existentStatusCodesByTypeCode.containsKey(caseTypeCode)) {
                        createCaseStatement.setString(1, caseTypeCode);
                        createCaseStatement.executeUpdate();
                    }
                }
            }

            // читаем ID типов рассмотрения
            Map<String, Long> caseMetadataIdByCode = new HashMap<>();
            // Re-reads all case type ids after the inserts, because the insert above does not
            // request generated keys. Newly created types get their ids this way.
            try (
                    PreparedStatement caseQueryStatement = connection.prepareStatement("SELECT CODE, ID FROM SANCTIONS_DOCUMENT_CASE_METADATA");
                    ResultSet resultSet = caseQueryStatement.executeQuery()
            ) {
                while (resultSet.next()) {
                    caseMetadataIdByCode.put(resultSet.getString(1), resultSet.getLong(2));
                }
            }

            // наконец-то создаем отсутствующие статусы рассмотрения
            try (
                    PreparedStatement createCaseStatusStatement = connection.prepareStatement("INSERT INTO SANCTIONS_DOCUMENT_CASE_STATUS (CASE_METADATA_ID, CODE) VALUES (?, ?)")
            ) {
                for (Map.Entry<String, Set<String>> entry : caseStatusCodesByCaseTypeCode.entrySet()) {
                    // A case type with no stored statuses falls back to an empty set, so all its
                    // configured statuses are inserted.
                    Set<String> existentStatusCodes = existentStatusCodesByTypeCode.getOrDefault(entry.getKey(), Collections.emptySet());
                    for (String caseStatusCode : entry.getValue()) {
                        if (!existentStatusCodes.contains(caseStatusCode)) {
                            // Found because the case type was either stored already or inserted
                            // above.
                            long caseMetadataId = caseMetadataIdByCode.get(entry.getKey());
                            createCaseStatusStatement.setLong(1, caseMetadataId);
                            createCaseStatusStatement.setString(2, caseStatusCode);
                            createCaseStatusStatement.executeUpdate();
                        }
                    }
                }
            }
        } catch (SQLException e) {
            throw new SanctionsException("Ошибка при сохранении метаданных ручного рассмотрения", e);
        }
    }

    /**
     * Same active-version query as obtainCurrentActiveEnvVersion, but it returns only the id. It
     * yields null when no complete version exists and lets SQLException reach the import methods.
     */
    private Long obtainCurrentActiveVersionId() throws SQLException {
        try (
                Connection connection = dataSource.getConnection()
        ) {
            Long outOfProcessVersionId = null;
            String sql = "SELECT ID FROM SANCTIONS_ENV WHERE ENV_VERSION_NUMBER = (SELECT MAX(ENV_VERSION_NUMBER) FROM SANCTIONS_ENV WHERE UPDATE_COMPLETE = ?) AND UPDATE_COMPLETE = ?";
            try (
                    PreparedStatement statement = connection.prepareStatement(sql)
            ) {
                statement.setBoolean(1, true);
                statement.setBoolean(2, true);
                try (
                        ResultSet resultSet = statement.executeQuery()
                ) {
                    if (resultSet.next()) {
                        outOfProcessVersionId = resultSet.getLong(1);
                    }
                }
            }
            return outOfProcessVersionId;
        }
    }

    public List<SanctionsDocumentMetadata> readDocumentMetadata() {
        try (
                Connection connection = dataSource.getConnection()
        ) {
            return readDocumentMetadata(connection);
        } catch (SQLException e) {
            throw new SanctionsException("Ошибка при работе с базой", e);
        }
    }

    /**
     * Reads all document metadata with its fields on the caller's connection. These tables have no
     * version column, so the result is the same for every env version. Fields are loaded first and
     * grouped by document id, then attached while the documents are read, so two queries suffice.
     */
    public List<SanctionsDocumentMetadata> readDocumentMetadata(Connection connection) {

        // читаем все поля
        Map<Long, List<SanctionsDocumentFieldMetadata>> fieldMetadataByDocumentMetadataId = new HashMap<>();
        try {
            String sql = "SELECT ID, DOCUMENT_METADATA_ID, CODE, NAME, TYPE FROM SANCTIONS_DOCUMENT_FIELD_METADATA";
            try (
                    PreparedStatement statement = connection.prepareStatement(sql);
                    ResultSet resultSet = statement.executeQuery();
            ) {
                while (resultSet.next()) {
                    long id = resultSet.getLong(1);
                    long documentMetadataId = resultSet.getLong(2);
                    String code = resultSet.getString(3);
                    String name = resultSet.getString(4);
                    // Converts the stored string to the config enum and then to this layer's field
                    // type.
                    SanctionsDocumentFieldType type = SanctionsDocumentFieldType.fromConfigFieldType(SDTDocumentFieldType.fromValue(resultSet.getString(5)));
                    fieldMetadataByDocumentMetadataId.computeIfAbsent(documentMetadataId, key -> new ArrayList<>()).add(new SanctionsDocumentFieldMetadata(id, code, name, type));
                }
            }
        } catch (SQLException e) {
            throw new SanctionsException("Ошибка при получении метаданных полей документов", e);
        }

        // читаем меты документов
        List<SanctionsDocumentMetadata> ret = new ArrayList<>();
        try {
            String sql = "SELECT ID, CODE, NAME FROM SANCTIONS_DOCUMENT_METADATA";
            try (
                    PreparedStatement statement = connection.prepareStatement(sql);
                    ResultSet resultSet = statement.executeQuery()
            ) {
                while (resultSet.next()) {
                    long id = resultSet.getLong(1);
                    String code = resultSet.getString(2);
                    String name = resultSet.getString(3);
                    // Documents without fields get an immutable empty list, which is also stored
                    // in the map.
                    List<SanctionsDocumentFieldMetadata> fieldMetadataList = fieldMetadataByDocumentMetadataId.computeIfAbsent(id, key -> Collections.emptyList());
                    ret.add(new SanctionsDocumentMetadata(id, code, name, fieldMetadataList));
                }
            }
        } catch (SQLException e) {
            throw new SanctionsException("Ошибка при получении метаданных документов", e);
        }
        return ret;
    }

    /**
     * Returns every stop descriptor whose parent record's version range covers the given version
     * id. The filter is on the joined record, so descriptors without a matching record in range
     * are excluded. exactMatchOnly comes from the caller's settings for the descriptor's
     * classifier.
     */
    public List<SanctionsStopDescriptor> obtainStopDescriptors(SanctionsEnvironmentVersion envVersion, Map<SDTStopDescriptorClassifier, SDTStopDescriptorClassifierSettings> classifierSettings) {
        List<SanctionsStopDescriptor> ret = new ArrayList<>();
        try (
                Connection connection = dataSource.getConnection()
        ) {
            String sql = "SELECT S.VAL, C.CODE, S.ID, R.ID FROM SANCTIONS_RECORD_SD S LEFT JOIN SANCTIONS_RECORD R ON S.PARENT_ID = R.ID LEFT JOIN SANCTIONS_RECORD_SD_CLASSIFIER C ON S.CLASSIFIER_ID = C.ID WHERE R.ENV_VERSION_FROM <= ? AND R.ENV_VERSION_TO >= ?";
            try (
                    PreparedStatement statement = connection.prepareStatement(sql)
            ) {
                statement.setLong(1, envVersion.getId());
                statement.setLong(2, envVersion.getId());
                try (
                    ResultSet resultSet = statement.executeQuery()
                ) {
                    while (resultSet.next()) {
                        String value = resultSet.getString(1);
                        String classifierCode = resultSet.getString(2);
                        // Falls back to false when the classifier code is null or the settings map
                        // has no entry for that classifier. Example: classifier X mapped to
                        // settings with exactMatchOnly true gives true, while an unmapped
                        // classifier gives false.
                        boolean exactMatchOnly = Optional.ofNullable(classifierCode)
                                .map(SDTStopDescriptorClassifier::fromValue)
                                .map(classifierSettings::get)
                                .map(SDTStopDescriptorClassifierSettings::isExactMatchOnly)
                                .orElse(false);
                        // Keeps the descriptor row id and its parent record id, so callers can
                        // trace a descriptor back to its record.
                        long id = resultSet.getLong(3);
                        long recordId = resultSet.getLong(4);
                        ret.add(new SanctionsStopDescriptor(value, exactMatchOnly, id, recordId));
                    }
                }
            }
        } catch (SQLException e) {
            throw new SanctionsException("Ошибка при получении стоп дескрипторов из базы", e);
        }
        return ret;
    }

    public List<SanctionsConsumerSystem> obtainConsumerSystems(SanctionsEnvironmentVersion envVersion) {
        return obtainConsumerSystems(envVersion.getId());
    }

    public List<SanctionsConsumerSystem> obtainConsumerSystems(long envVersionId) {
        try (
                Connection connection = dataSource.getConnection()
        ) {
            return obtainConsumerSystems(connection, envVersionId);
        } catch (SQLException e) {
            throw new SanctionsException("Ошибка при работе с базой", e);
        }
    }

    /**
     * Maps the consumer-system entities of the version to their database row id, code and name,
     * using the caller's connection.
     */
    public List<SanctionsConsumerSystem> obtainConsumerSystems(Connection connection, long envVersionId) {
        try {
            List<XmlEntityWrapper<SDTConsumerSystem>> configConsumerSystems = xmlEntityDAO.findAllByVersion(connection, SanctionsMetadata.CONSUMER, envVersionId);
            return configConsumerSystems.stream().map(
                    itm -> new SanctionsConsumerSystem(itm.getId(), itm.getEntity().getCode(), itm.getEntity().getName())
            ).collect(Collectors.toList());
        } catch (SQLException e) {
            throw new SanctionsException("Ошибка при получении списка систем-потребителей", e);
        }
    }

    /**
     * Rule code mapped to rule row id within the given version.
     */
    public Map<String, Long> obtainRuleIds(SanctionsEnvironmentVersion envVersion) {
        return xmlEntityDAO.obtainEntityIdsByCodes(envVersion.getId(), SanctionsMetadata.RULE);
    }

    /**
     * Groups the ids of records in range for the version by list code, merging both inclusion
     * tables into one map. Because the values are sets, a record present in both tables for the
     * same list appears once.
     */
    public Map<String, Set<Long>> obtainRecordIdsByListCode(SanctionsEnvironmentVersion envVersion) {
        Map<String, Set<Long>> ret = new HashMap<>();
        try (
                Connection connection = dataSource.getConnection()
        ) {
            // The table names are fixed literals concatenated into the SQL, and the rest of the
            // query is identical for both tables.
            for (String tableName : new String[]{"SANCTIONS_RECORD_INCLUSION", "SANCTIONS_RECORD_INCLUSION_FIFTY_PERCENT"}) {
                String sql = "SELECT L.CODE, R.ID FROM " + tableName + " I LEFT JOIN SANCTIONS_LIST L ON I.LIST_ID = L.ID LEFT JOIN SANCTIONS_RECORD R ON I.PARENT_ID = R.ID WHERE R.ENV_VERSION_FROM <= ? AND R.ENV_VERSION_TO >= ?";
                try (
                        PreparedStatement statement = connection.prepareStatement(sql)
                ) {
                    statement.setLong(1, envVersion.getId());
                    statement.setLong(2, envVersion.getId());
                    try (
                            ResultSet resultSet = statement.executeQuery()
                    ) {
                        while (resultSet.next()) {
                            ret.computeIfAbsent(resultSet.getString(1), key -> new HashSet<>()).add(resultSet.getLong(2));
                        }
                    }
                }
            }
        } catch (SQLException e) {
            throw new SanctionsException("Ошибка при получении кодов сущностей из базы", e);
        }
        return ret;
    }

    /**
     * Maps record ids to their source code and the record's own code within that source. No
     * version filter is applied. A null or empty input returns an empty map without opening a
     * connection, and ids not found are absent from the result.
     */
    public Map<Long, SanctionsRecordCompositeId> readRecordCompositeIds(Set<Long> recordIds) {
        if ((recordIds != null) && !recordIds.isEmpty()) {
            Map<Long, SanctionsRecordCompositeId> ret = new HashMap<>();
            try (
                    Connection connection = dataSource.getConnection()
            ) {
                QueryHelper helper = new QueryHelper(connection);
                // The LEFT JOIN keeps records whose source row is missing, in which case the
                // source code is null.
                String sql = "SELECT R.ID, S.CODE, R.SOURCE_RECORD_CODE FROM SANCTIONS_RECORD R LEFT JOIN SANCTIONS_LIST_SOURCE S ON R.SOURCE_ID = S.ID WHERE " + helper.in("R.ID", recordIds);
                try (
                        PreparedStatement statement = connection.prepareStatement(sql)
                ) {
                    helper.assignParameters(statement);
                    try (
                            ResultSet resultSet = statement.executeQuery()
                    ) {
                        while (resultSet.next()) {
                            ret.put(resultSet.getLong(1), new SanctionsRecordCompositeId(resultSet.getString(2), resultSet.getString(3)));
                        }
                    }
                }
            } catch (SQLException e) {
                throw new SanctionsException("Ошибка при получении композитов идентификаторов записей списков из базы", e);
            }
            return ret;
        } else {
            return Collections.emptyMap();
        }
    }

    /**
     * Maps each record id to the codes of the lists it is included in, read from
     * SANCTIONS_RECORD_INCLUSION only. No version filter is applied. A null or empty input gives
     * an empty map, and records with no inclusion rows are absent from the result.
     */
    public Map<Long, Set<String>> readListCodesWhereRecordsIncluded(Set<Long> recordIds) {
        if ((recordIds != null) && !recordIds.isEmpty()) {
            Map<Long, Set<String>> ret = new HashMap<>();
            try (
                    Connection connection = dataSource.getConnection()
            ) {
                QueryHelper helper = new QueryHelper(connection);
                String sql = "SELECT I.PARENT_ID, L.CODE FROM SANCTIONS_RECORD_INCLUSION I LEFT JOIN SANCTIONS_LIST L ON I.LIST_ID = L.ID WHERE " + helper.in("I.PARENT_ID", recordIds);
                try (
                        PreparedStatement statement = connection.prepareStatement(sql)
                ) {
                    helper.assignParameters(statement);
                    try (
                            ResultSet resultSet = statement.executeQuery()
                    ) {
                        while (resultSet.next()) {
                            ret.computeIfAbsent(resultSet.getLong(1), key -> new HashSet<>()).add(resultSet.getString(2));
                        }
                    }
                }
            } catch (SQLException e) {
                throw new SanctionsException("Ошибка при получении из базы информации о том, в какие списки включена запись", e);
            }
            return ret;
        } else {
            return Collections.emptyMap();
        }
    }

}
