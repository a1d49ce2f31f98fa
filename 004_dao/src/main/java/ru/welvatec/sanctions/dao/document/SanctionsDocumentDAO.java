/*
 * Stores and reads the results of sanctions screening of documents over plain JDBC on a
 * DataSource. A check result is written in one transaction in this order: the field values go to a
 * data row, which a later check of an identical document may reuse, then come a document row, the
 * hit tree (hit, field hits, word hits, search-string words), any error trace and the computed
 * status. Reads first build SQL through QueryHelper and load the matching document rows. Separate
 * queries keyed by those IDs then attach metadata, environment version, consumer system, error
 * traces and, when asked, fields and hits. Other methods set or read case statuses, record
 * case-cancel requests and count field hits per stop descriptor.
 */
package ru.welvatec.sanctions.dao.document;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.sql.DataSource;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;

import ru.welvatec.sanctions.commons.exception.SanctionsException;
import ru.welvatec.sanctions.dao.config.SanctionsConfigDAO;
import ru.welvatec.sanctions.dao.config.SanctionsConsumerSystem;
import ru.welvatec.sanctions.dao.config.SanctionsEnvironmentVersion;
import ru.welvatec.sanctions.dao.document.data.SanctionsDocumentHitData;
import ru.welvatec.sanctions.dao.document.data.SanctionsFieldHitData;
import ru.welvatec.sanctions.dao.document.data.SanctionsWordHitData;
import ru.welvatec.sanctions.dao.document.metadata.SanctionsDocumentFieldMetadata;
import ru.welvatec.sanctions.dao.document.metadata.SanctionsDocumentFieldStorageType;
import ru.welvatec.sanctions.dao.document.metadata.SanctionsDocumentMetadata;
import ru.welvatec.sanctions.dao.util.QueryHelper;
import ru.welvatec.sanctions.search.SearchStringWord;

/**
 * Most public operations come in pairs. The DataSource overload opens a connection, closes it when
 * done and wraps any SQLException. The Connection overload runs on the caller's connection, so
 * several calls can share one transaction.
 */
public class SanctionsDocumentDAO {
    /**
     * Source of connections for every overload that does not receive a Connection from the caller.
     */
    private final DataSource dataSource;
    /**
     * Used only on the read path, to resolve metadata, environment versions and consumer systems
     * by ID. It is built over the same DataSource.
     */
    private final SanctionsConfigDAO configDAO;

    /**
     * Creates the config DAO itself, so both objects draw connections from the same pool.
     */
    public SanctionsDocumentDAO(DataSource dataSource) {
        this.dataSource = dataSource;
        configDAO = new SanctionsConfigDAO(dataSource);
    }

    // проверяет существование хоть одного документа указанного типа
    public boolean isAnyDocumentOfTypeExists(String documentTypeCode) {
        // try-with-resources returns the connection to the pool even when the inner call throws
        // SanctionsException.
        try (Connection connection = dataSource.getConnection()) {
            return isAnyDocumentOfTypeExists(connection, documentTypeCode);
        } catch (SQLException e) {
            throw new SanctionsException("Ошибка при работе с базой", e);
        }
    }

    // проверяет существование хоть одного документа указанного типа
    public boolean isAnyDocumentOfTypeExists(Connection connection, String documentTypeCode) {
        try {
            // The WHERE on M.CODE drops rows where the left joins found no metadata, so in effect
            // only documents whose data row links to metadata with this code are counted.
            String sql = "SELECT D.ID FROM SANCTIONS_DOCUMENT D LEFT JOIN SANCTIONS_DOCUMENT_DATA DD ON D.DOCUMENT_DATA_ID = DD.ID LEFT JOIN SANCTIONS_DOCUMENT_METADATA M ON DD.METADATA_ID = M.ID WHERE M.CODE = ?";
            try (PreparedStatement statement = connection.prepareStatement(sql)) {
                statement.setString(1, documentTypeCode);
                try (ResultSet resultSet = statement.executeQuery()) {
                    // One row is enough to answer. The remaining rows are never read and are
                    // dropped when the ResultSet closes.
                    if (resultSet.next()) {
                        return true;
                    }
                }
            }
            // No matching row, including the case of an unknown type code, gives false rather than
            // an error.
            return false;
        } catch (SQLException e) {
            // The caller's connection is left open. Only the SQLException is wrapped.
            throw new SanctionsException("Ошибка при проверке наличия документов определенного типа в базе", e);
        }
    }

    // сохраняет в базу результат проверки документа СД
    public void persistDocumentCheckResult(SanctionsDocument document,
                                           boolean reuseDocumentData,
                                           Collection<SanctionsDocumentHitData> hitDataCollection) {
        // A null exception makes the shared method derive the status from the hits (NEGATIVE,
        // FALSE_POSITIVE or POSITIVE) instead of ERROR.
        persistDocumentCheckResult(document, reuseDocumentData, hitDataCollection, null);
    }

    // сохраняет в базу результат проверки документа СД, когда при проверке возникла непойманная ошибка
    public void persistDocumentCheckResult(SanctionsDocument document, boolean reuseDocumentData, Exception exception) {
        // No hits are written on this path. Because the exception is non-null, the stored status
        // is always ERROR, whatever calcDocumentCheckStatus would say.
        persistDocumentCheckResult(document, reuseDocumentData, Collections.emptyList(), exception);
    }

    /**
     * Writes the document, its hits, an optional error trace and the final status on one
     * connection with auto-commit off, and commits only at the end. Any failure before commit()
     * rolls the writes back; an SQLException is wrapped in SanctionsException.
     */
    private void persistDocumentCheckResult(SanctionsDocument document,
                                            boolean reuseDocumentData,
                                            Collection<SanctionsDocumentHitData> hitDataCollection,
                                            Exception exception) {
        try (Connection connection = dataSource.getConnection()) {
            // Auto-commit is turned off so that the document row, data rows, hits, error trace and
            // status become visible together at commit() or not at all.
            connection.setAutoCommit(false);
            try {
                // Must run first: it assigns document.getId(), which every later insert and the
                // status update use as a foreign key.
                persistDocument(connection, document, reuseDocumentData);
                // An empty collection writes no hit rows, and the status then comes out NEGATIVE.
                for (SanctionsDocumentHitData hitData : hitDataCollection) {
                    // сохраняем срабатывание
                    persistHit(connection, document.getId(), hitData);
                }
                // если при проверке возникла ошибка - сохраняем её стек
                if (exception != null) {
                    // The full stack trace text goes into SANCTIONS_DOCUMENT_ERROR, and
                    // fetchExceptions later attaches it on read.
                    persistDocumentCheckException(connection, document.getId(), exception);
                }
                // вычисляем статус проверки документа и сохраняем его
                SanctionsDocumentCheckStatus documentCheckStatus = exception != null ? SanctionsDocumentCheckStatus.ERROR : calcDocumentCheckStatus(hitDataCollection);
                // The document row is inserted without a status and updated here, because the
                // status is known only after the hits are processed.
                putCheckStatus(connection, document.getId(), documentCheckStatus);
                // The in-memory document is updated before commit(), so the caller sees the same
                // status that is stored.
                document.setCheckStatus(documentCheckStatus);
                // Only after this call are the writes durable. Every earlier step runs inside the
                // open transaction.
                connection.commit();
            } catch (SQLException | RuntimeException e) {
                // незавершённая транзакция откатывается, чтобы соединение не вернулось в пул с частью записей
                connection.rollback();
                // After the rollback the original exception is rethrown unchanged. A
                // RuntimeException reaches the caller as is; an SQLException is wrapped by the
                // outer catch.
                throw e;
            }
        } catch (SQLException e) {
            // Also catches failures from getConnection, setAutoCommit and rollback itself, which
            // happen outside the inner try.
            throw new SanctionsException("Ошибка при сохранении проверки документа", e);
        }
    }

    /**
     * Scans field hits across all hits and returns POSITIVE at the first one not ignored by a
     * rule. For example, field hits [ignored by rule 5] then [not ignored] give FALSE_POSITIVE
     * after the first and POSITIVE at the second. Hits whose field-hit lists are empty do not
     * change the result. An empty collection, or hits with no field hits at all, stay NEGATIVE.
     */
    public SanctionsDocumentCheckStatus calcDocumentCheckStatus(Collection<SanctionsDocumentHitData> hitDataCollection) {
        // вычисляем статус проверки документа
        SanctionsDocumentCheckStatus documentCheckStatus = SanctionsDocumentCheckStatus.NEGATIVE;
        for (SanctionsDocumentHitData hitData : hitDataCollection) {
            for (SanctionsFieldHitData fieldHitData : hitData.getFieldHitDataList()) {
                // A null rule ID is the only sign that a field hit counts. Any non-null ID,
                // whatever its value, marks the hit as suppressed.
                if (fieldHitData.getIgnoredByRuleId() == null) {
                    // если существует хоть одно срабатывание по полю документа, которое не подпадает ни под одно правило исключения, считаем, что проверка позитивная
                    return SanctionsDocumentCheckStatus.POSITIVE;
                } else {
                    // если существует только ложноположительное срабатывание, считаем, что проверка слагается из одних ложных срабатываний
                    documentCheckStatus = SanctionsDocumentCheckStatus.FALSE_POSITIVE;
                }
            }
        }
        // если срабатываний по полям нет - результат негативный, если все они проигнорированы правилами - ложноположительный
        return documentCheckStatus;
    }

    // сохраняет в базу документ
    private void persistDocument(Connection connection, SanctionsDocument document, boolean reuseDocumentData) throws SQLException {
        SanctionsDocumentMetadata metadata = document.getMetadata();
        SanctionsEnvironmentVersion envVersion = document.getEnvVersion();
        SanctionsConsumerSystem consumerSystem = document.getConsumerSystem();
        Timestamp createdDateTime = document.getCreatedDateTime();
        String documentIdExternal = document.getDocumentIdExternal();
        // Keyed by field metadata ID rather than code. A field the document lacks maps to null,
        // and that null is then hashed and stored as well.
        Map<Long, Object> fieldValues = new HashMap<>();
        // Only fields declared in the metadata are collected. Any other values held by the
        // document are neither stored nor compared.
        for (SanctionsDocumentFieldMetadata fieldMetadata : metadata.obtainFieldsMetadata()) {
            fieldValues.put(fieldMetadata.getId(), document.get(fieldMetadata.getCode()));
        }
        long documentDataId; // ссылка на сохраненные в базе данные документа (значения полей)
        // Reuse needs a non-blank external ID, because the lookup matches on ID_EXTERNAL. With
        // reuse off, or a blank ID, a new data row is always written.
        if (reuseDocumentData && StringUtils.isNotBlank(documentIdExternal)) {
            String fieldsHash = buildFieldsHash(fieldValues);
            // Returns null when no stored data row has the same metadata, consumer system,
            // external ID, hash and field values. A new row is then written with the hash, so the
            // next identical document can find it.
            Long existingDocumentDataId = findExistingDocumentData(connection, metadata, consumerSystem, documentIdExternal, fieldValues, fieldsHash);
            if (existingDocumentDataId != null) {
                documentDataId = existingDocumentDataId;
            } else {
                documentDataId = persistDocumentData(connection, metadata, consumerSystem, documentIdExternal, fieldValues, fieldsHash);
            }
        } else {
            // FIELDS_HASH is stored as NULL here. In SQL, FIELDS_HASH = ? never matches NULL, so
            // rows written on this path are never found by a later reuse lookup.
            documentDataId = persistDocumentData(connection, metadata, consumerSystem, documentIdExternal, fieldValues, null);
        }
        // сохраняем документ как проверку со ссылкой на данные документа
        String sql = "INSERT INTO SANCTIONS_DOCUMENT (DOCUMENT_DATA_ID, CREATED_DT, ENV_VERSION_ID) VALUES (?, ?, ?)";
        long documentId;
        // A new check row is created on every call, even when the data row is reused. Several
        // checks may therefore point at one DOCUMENT_DATA_ID, which is why fetchFields groups
        // documents by data ID.
        try (PreparedStatement statement = connection.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS)) {
            statement.setLong(1, documentDataId);
            statement.setTimestamp(2, createdDateTime);
            statement.setLong(3, envVersion.getId());
            statement.executeUpdate();
            try (ResultSet resultSet = statement.getGeneratedKeys()) {
                // One generated key is expected per single-row insert. The first column holds the
                // new ID.
                resultSet.next();
                documentId = resultSet.getLong(1);
            }
        }
        // Both IDs are written back to the caller's object. persistDocumentCheckResult reads
        // getId() right after this call.
        document.setId(documentId);
        document.setDocumentDataId(documentDataId);
    }

    /**
     * Builds a text such as "3:null;7:ABC;" from the values for field IDs 7 and 3. It then digests
     * that text with MD5 and returns the 16 bytes as a 24-character Base64 string stored in
     * FIELDS_HASH.
     */
    private String buildFieldsHash(Map<Long, Object> fieldValues) {
        try {
            StringBuilder fieldsBuilder = new StringBuilder();
            // TreeSet orders the IDs numerically, so the same values give the same text and hash
            // whatever order the HashMap iterates in.
            for (Long fieldMetadataId : new TreeSet<>(fieldValues.keySet())) {
                fieldsBuilder.append(fieldMetadataId).append(":").append(fieldValues.get(fieldMetadataId)).append(";");
            }
            // MessageDigest.getInstance can throw a checked NoSuchAlgorithmException, which the
            // catch below turns into SanctionsException.
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(fieldsBuilder.toString().getBytes(StandardCharsets.UTF_8));
            byte[] digest = messageDigest.digest();
            // The hash only narrows the lookup. findExistingDocumentData still compares each
            // field, so two different value sets with equal hashes are not mixed up.
            return Base64.getEncoder().encodeToString(digest);
        } catch (Exception e) {
            // Catches Exception, so a failure from toString() of any field value also ends up
            // here.
            throw new SanctionsException("Ошибка при формировании хэша значений полей документа", e);
        }
    }

    /**
     * Compares only fields declared in the given metadata, using Objects.equals. Two nulls are
     * equal, while a null and a value are not, so a missing stored row differs from a present
     * value.
     */
    private boolean isFieldsEquals(SanctionsDocumentMetadata metadata, Map<Long, Object> firstFieldValues, Map<Long, Object> secondFieldValues) {
        for (SanctionsDocumentFieldMetadata fieldMetadata : metadata.obtainFieldsMetadata()) {
            long metadataId = fieldMetadata.getId();
            if (!Objects.equals(firstFieldValues.get(metadataId), secondFieldValues.get(metadataId))) {
                return false;
            }
        }
        return true;
    }

    // пытается найти и вернуть в базе данные документа, идентичные переданным (возвращает ссылку на них), или null, если такие не удалось найти
    private Long findExistingDocumentData(Connection connection, SanctionsDocumentMetadata metadata,
                                          SanctionsConsumerSystem consumerSystem, String documentIdExternal, Map<Long, Object> fieldValues, String fieldsHash) throws SQLException {
        // A set, because several stored data rows can share the same hash and key columns.
        Set<Long> candidateIds = new HashSet<>();
        // Cheap pre-filter on indexed-looking key columns plus the hash. The per-field check below
        // decides the match.
        String selectDocSql = "SELECT ID FROM SANCTIONS_DOCUMENT_DATA"
                + " WHERE METADATA_ID = ? AND CONSUMER_SYSTEM_ID = ? AND ID_EXTERNAL = ? AND FIELDS_HASH = ?";
        try (PreparedStatement statement = connection.prepareStatement(selectDocSql)) {
            statement.setLong(1, metadata.getId());
            statement.setLong(2, consumerSystem.getId());
            statement.setString(3, documentIdExternal);
            statement.setString(4, fieldsHash);
            try (ResultSet resultSet = statement.executeQuery()) {
                while (resultSet.next()) {
                    candidateIds.add(resultSet.getLong(1));
                }
            }
        }
        // Candidates are loaded one at a time with two queries each. The first one whose fields
        // all match is returned, and the rest are not read.
        for (Long candidateId : candidateIds) {
            Map<Long, Object> candidateFieldValues = new HashMap<>();
            String selectFieldStringSql = "SELECT METADATA_ID, FLD_VALUE_STRING FROM SANCTIONS_DOCUMENT_FIELD_STRING WHERE DOCUMENT_DATA_ID = ?";
            try (PreparedStatement statement = connection.prepareStatement(selectFieldStringSql)) {
                statement.setLong(1, candidateId);
                try (ResultSet resultSet = statement.executeQuery()) {
                    while (resultSet.next()) {
                        // String and date values of the same data row land in one map keyed by
                        // field metadata ID. This matches the shape of the fieldValues map built
                        // in persistDocument.
                        candidateFieldValues.put(resultSet.getLong(1), resultSet.getString(2));
                    }
                }
            }
            String selectFieldDateSql = "SELECT METADATA_ID, FLD_VALUE_DATE FROM SANCTIONS_DOCUMENT_FIELD_DATE WHERE DOCUMENT_DATA_ID = ?";
            try (PreparedStatement statement = connection.prepareStatement(selectFieldDateSql)) {
                statement.setLong(1, candidateId);
                try (ResultSet resultSet = statement.executeQuery()) {
                    while (resultSet.next()) {
                        // Dates are read back as java.sql.Date. They compare equal only if the
                        // document held an equal java.sql.Date for that field.
                        candidateFieldValues.put(resultSet.getLong(1), resultSet.getDate(2));
                    }
                }
            }
            // The same metadata drives both sides, so fields from another metadata version stored
            // on the candidate are ignored.
            if (isFieldsEquals(metadata, fieldValues, candidateFieldValues)) {
                return candidateId;
            }
        }
        // Null tells persistDocument to insert new data rows, which then carry the hash for later
        // reuse.
        return null;
    }

    // сохраняет в базу данные документа и возвращает ссылку на них
    private long persistDocumentData(Connection connection, SanctionsDocumentMetadata metadata,
                                     SanctionsConsumerSystem consumerSystem, String documentIdExternal, Map<Long, Object> fieldValues, String fieldsHash) throws SQLException {
        // FIELDS_HASH may be null, and setString accepts null and stores NULL.
        String insertDocSql = "INSERT INTO SANCTIONS_DOCUMENT_DATA (METADATA_ID, CONSUMER_SYSTEM_ID, ID_EXTERNAL, FIELDS_HASH) VALUES (?, ?, ?, ?)";
        long documentDataId;
        try (PreparedStatement statement = connection.prepareStatement(insertDocSql, Statement.RETURN_GENERATED_KEYS)) {
            statement.setLong(1, metadata.getId());
            statement.setLong(2, consumerSystem.getId());
            statement.setString(3, documentIdExternal);
            statement.setString(4, fieldsHash);
            statement.executeUpdate();
            try (ResultSet resultSet = statement.getGeneratedKeys()) {
                resultSet.next();
                documentDataId = resultSet.getLong(1);
            }
        }
        // сохраняем строковые поля
        try (PreparedStatement statement = connection.prepareStatement("INSERT INTO SANCTIONS_DOCUMENT_FIELD_STRING (DOCUMENT_DATA_ID, METADATA_ID, FLD_VALUE_STRING) VALUES (?, ?, ?)")) {
            // A row is written for every STRING-typed field, even when its value is null. The
            // null-value search in find relies on this: it looks for a stored row whose value IS
            // NULL.
            for (SanctionsDocumentFieldMetadata fieldMetadata : metadata.obtainFieldsMetadata()) {
                if (fieldMetadata.getType().getStorageType() == SanctionsDocumentFieldStorageType.STRING) {
                    statement.setLong(1, documentDataId);
                    statement.setLong(2, fieldMetadata.getId());
                    // The cast requires STRING-typed fields to hold String values in the document.
                    // Any other type throws ClassCastException, and the caller's transaction rolls
                    // back.
                    statement.setString(3, (String) fieldValues.get(fieldMetadata.getId()));
                    statement.executeUpdate();
                }
            }
        }
        // сохраняем поля типа дата
        try (PreparedStatement statement = connection.prepareStatement("INSERT INTO SANCTIONS_DOCUMENT_FIELD_DATE (DOCUMENT_DATA_ID, METADATA_ID, FLD_VALUE_DATE) VALUES (?, ?, ?)")) {
            // Same pass as for strings, for DATE-typed fields. Fields of any other storage type
            // are stored in neither table.
            for (SanctionsDocumentFieldMetadata fieldMetadata : metadata.obtainFieldsMetadata()) {
                if (fieldMetadata.getType().getStorageType() == SanctionsDocumentFieldStorageType.DATE) {
                    statement.setLong(1, documentDataId);
                    statement.setLong(2, fieldMetadata.getId());
                    // DATE-typed fields must hold java.sql.Date. A null value casts fine and is
                    // stored as NULL.
                    statement.setDate(3, (Date) fieldValues.get(fieldMetadata.getId()));
                    statement.executeUpdate();
                }
            }
        }
        return documentDataId;
    }

    // проставляет статус проверки документу
    private void putCheckStatus(Connection connection, long documentId, SanctionsDocumentCheckStatus checkStatus) throws SQLException {
        // Updates the row just inserted by persistDocument on the same connection, so the
        // uncommitted row is visible to it.
        try (PreparedStatement statement = connection.prepareStatement("UPDATE SANCTIONS_DOCUMENT SET CHECK_STATUS = ? WHERE ID = ?")) {
            // The status is stored as its integer indicator. buildDocument maps it back with
            // fromInd.
            statement.setInt(1, checkStatus.getInd());
            statement.setLong(2, documentId);
            statement.executeUpdate();
        }
    }

    // сохраняет в базу срабатывание по документу
    private void persistHit(Connection connection, long documentId, SanctionsDocumentHitData data) throws SQLException {
        // сохраняем в базу само срабатывание по документу
        String documentHitSql = "INSERT INTO SANCTIONS_HIT (DOCUMENT_ID, RECORD_ID, RISK_RATING) VALUES (?, ?, ?)";
        long hitId;
        // The top-level hit row comes first, because each field-hit row needs its generated ID.
        try (PreparedStatement statement = connection.prepareStatement(documentHitSql, Statement.RETURN_GENERATED_KEYS)) {
            statement.setLong(1, documentId);
            statement.setLong(2, data.getRecordId());
            statement.setBigDecimal(3, data.getRiskRating());
            statement.executeUpdate();
            try (ResultSet resultSet = statement.getGeneratedKeys()) {
                resultSet.next();
                hitId = resultSet.getLong(1);
            }
        }
        // сохраняем срабатывания по полям документа по данному срабатыванию
        Map<Long, List<SanctionsWordHitData>> wordHitsByFieldHitId = new HashMap<>();
        // A single prepared statement is reused for every field hit of this hit, with the
        // parameters rebound on each iteration.
        String fieldHitSql = "INSERT INTO SANCTIONS_HIT_FLD (HIT_ID, FLD_METADATA_ID, SD_ID, SIMILARITY, IGNORED_BY_RULE_ID) VALUES (?, ?, ?, ?, ?)";
        try (PreparedStatement statement = connection.prepareStatement(fieldHitSql, Statement.RETURN_GENERATED_KEYS)) {
            for (SanctionsFieldHitData fieldHitData : data.getFieldHitDataList()) {
                statement.setLong(1, hitId);
                statement.setLong(2, fieldHitData.getFieldMetadataId());
                statement.setLong(3, fieldHitData.getStopDescriptorId());
                statement.setBigDecimal(4, fieldHitData.getSimilarity());
                // setObject with Types.BIGINT lets a null rule ID be stored as NULL. setLong would
                // fail on null unboxing.
                statement.setObject(5, fieldHitData.getIgnoredByRuleId(), Types.BIGINT);
                statement.executeUpdate();
                try (ResultSet resultSet = statement.getGeneratedKeys()) {
                    resultSet.next();
                    long fieldHitId = resultSet.getLong(1);
                    // If getFoundWords() is null, the later loop over this entry would throw
                    // NullPointerException, so each field hit is expected to supply a list, which
                    // may be empty.
                    wordHitsByFieldHitId.put(fieldHitId, fieldHitData.getFoundWords());
                }
            }
        }
        // Maps word-hit ID to the search-string words of that word hit. Those words are inserted
        // in the last pass.
        Map<Long, Set<SearchStringWord>> wordByWordHitId = new HashMap<>();
        // сохраняем срабатывания по словам поля документа по данному срабатыванию
        String wordHitSql = "INSERT INTO SANCTIONS_HIT_WORD (FLD_HIT_ID, SD_WORD_ORIGINAL, SD_WORD_CHECKED, TOKEN, SIMILARITY) VALUES (?, ?, ?, ?, ?)";
        try (PreparedStatement statement = connection.prepareStatement(wordHitSql, Statement.RETURN_GENERATED_KEYS)) {
            for (Map.Entry<Long, List<SanctionsWordHitData>> entry : wordHitsByFieldHitId.entrySet()) {
                long fieldHitId = entry.getKey();
                for (SanctionsWordHitData wordHitData : entry.getValue()) {
                    statement.setLong(1, fieldHitId);
                    statement.setString(2, wordHitData.getStopDescriptorWordOriginal());
                    statement.setString(3, wordHitData.getStopDescriptorWordBeingChecked());
                    statement.setString(4, wordHitData.getSearchStringToken());
                    // BigDecimal.valueOf(double) goes through the double's shortest decimal text,
                    // so 0.85 is stored as 0.85 rather than its long binary expansion.
                    statement.setBigDecimal(5, BigDecimal.valueOf(wordHitData.getSimilarity()));
                    statement.executeUpdate();
                    try (ResultSet resultSet = statement.getGeneratedKeys()) {
                        resultSet.next();
                        long wordHitId = resultSet.getLong(1);
                        // The words set may be null. The last pass skips such entries and writes
                        // no word rows for them.
                        wordByWordHitId.put(wordHitId, wordHitData.getSearchStringWordsOriginal());
                    }
                }
            }
        }
        // сохраняем слова срабатывания по словам поля документа по данному срабатыванию
        String searchWordSql = "INSERT INTO SANCTIONS_SEARCH_STRING_WORD (WORD_HIT_ID, ORIGINAL, PROCESSED, START_POSITION) VALUES (?, ?, ?, ?)";
        // No generated keys are needed here, because search-string words are the leaves of the hit
        // tree.
        try (PreparedStatement statement = connection.prepareStatement(searchWordSql)) {
            for (Map.Entry<Long, Set<SearchStringWord>> entry : wordByWordHitId.entrySet()) {
                long wordHitId = entry.getKey();
                Set<SearchStringWord> words = entry.getValue();
                // A null set means no search-string words for this word hit. It is skipped rather
                // than treated as an error.
                if (words != null) {
                    for (SearchStringWord searchStringWord : entry.getValue()) {
                        statement.setLong(1, wordHitId);
                        statement.setString(2, searchStringWord.getOriginal());
                        statement.setString(3, searchStringWord.getProcessed());
                        statement.setInt(4, searchStringWord.getStartPosition());
                        statement.executeUpdate();
                    }
                }
            }
        }
    }

    private void persistDocumentCheckException(Connection connection, long documentId, Exception exception) throws SQLException {
        // One error row per failed check. The trace text comes from commons-lang
        // ExceptionUtils.getStackTrace, which includes the causes.
        try (PreparedStatement statement = connection.prepareStatement("INSERT INTO SANCTIONS_DOCUMENT_ERROR (DOCUMENT_ID, STACK_TRACE) VALUES (?, ?)")) {
            statement.setLong(1, documentId);
            statement.setString(2, ExceptionUtils.getStackTrace(exception));
            statement.executeUpdate();
        }
    }

    // по множеству ID документов находит их данные в базе
    public Map<Long, SanctionsDocument> findByIds(Set<Long> ids, boolean fetchFields, boolean fetchHits, boolean fetchIgnoredHits) {
        try (Connection connection = dataSource.getConnection()) {
            return findByIds(connection, ids, fetchFields, fetchHits, fetchIgnoredHits);
        } catch (SQLException e) {
            throw new SanctionsException("Ошибка при работе с базой", e);
        }
    }

    // по множеству ID документов находит их данные в базе
    public Map<Long, SanctionsDocument> findByIds(Connection connection, Set<Long> ids, boolean fetchFields, boolean fetchHits, boolean fetchIgnoredHits) {
        // An empty ID set returns at once without a query, so helper.in never receives an empty
        // collection here.
        if (ids.isEmpty()) {
            return Collections.emptyMap();
        }
        try {
            // QueryHelper builds the IN clause text and holds its parameters. readDocuments binds
            // them to the statement it prepares from this SQL.
            QueryHelper helper = new QueryHelper(connection);
            // The column order must match what buildDocument reads by position: document ID, data
            // ID, metadata ID, environment version ID, created time, consumer system ID, check
            // status, case status code.
            String sql = "SELECT D.ID, DD.ID, DD.METADATA_ID, D.ENV_VERSION_ID, D.CREATED_DT, DD.CONSUMER_SYSTEM_ID, D.CHECK_STATUS, CS.CODE" +
                    " FROM SANCTIONS_DOCUMENT D LEFT JOIN SANCTIONS_DOCUMENT_DATA DD ON D.DOCUMENT_DATA_ID = DD.ID LEFT JOIN SANCTIONS_DOCUMENT_CASE_STATUS CS ON D.CASE_STATUS_ID = CS.ID" +
                    " WHERE " + helper.in("D.ID", ids);
            return readDocuments(connection, sql, helper, fetchFields, fetchHits, fetchIgnoredHits);
        } catch (SQLException e) {
            throw new SanctionsException("Ошибка при поиске документов по ID", e);
        }
    }

    /**
     * Opens its own connection and delegates to the Connection overload with the same arguments.
     */
    public Map<Long, SanctionsDocument> find(Set<String> documentTypeCodes, Date dateFrom, Date dateTo,
                                             Set<SanctionsDocumentCheckStatus> checkStatuses,
                                             Set<String> hitFieldCodes, Set<String> stopDescriptors, Set<String> sanctionListCodes, BigDecimal riskRatingFrom, BigDecimal riskRatingTo,
                                             Map<String, Object> fieldConditionsEquals, boolean withoutCaseStatus, boolean searchByIgnoredHits,
                                             boolean fetchFields, boolean fetchHits, boolean fetchIgnoredHits) {
        try (Connection connection = dataSource.getConnection()) {
            return find(connection, documentTypeCodes, dateFrom, dateTo, checkStatuses, hitFieldCodes, stopDescriptors, sanctionListCodes, riskRatingFrom, riskRatingTo, fieldConditionsEquals, withoutCaseStatus, searchByIgnoredHits, fetchFields, fetchHits, fetchIgnoredHits);
        } catch (SQLException e) {
            throw new SanctionsException("Ошибка при работе с базой", e);
        }
    }

    // по заданным условиям поиска находит документы и возвращает их в мапе ID -> документ
    public Map<Long, SanctionsDocument> find(Connection connection, Set<String> documentTypeCodes, Date dateFrom, Date dateTo,
                                             Set<SanctionsDocumentCheckStatus> checkStatuses,
                                             Set<String> hitFieldCodes, Set<String> stopDescriptors, Set<String> sanctionListCodes, BigDecimal riskRatingFrom, BigDecimal riskRatingTo,
                                             Map<String, Object> fieldConditionsEquals, boolean withoutCaseStatus, boolean searchByIgnoredHits,
                                             boolean fetchFields, boolean fetchHits, boolean fetchIgnoredHits) {
        try {
            // Every parameter, from helper.in/ge/lt and from addParameter, is collected in the
            // order its fragment is appended. Any new condition must register its values at the
            // point where its placeholders enter the SQL.
            QueryHelper helper = new QueryHelper(connection);
            StringBuilder builder = new StringBuilder();
            builder.append("SELECT D.ID, DD.ID, DD.METADATA_ID, D.ENV_VERSION_ID, D.CREATED_DT, DD.CONSUMER_SYSTEM_ID, D.CHECK_STATUS, CS.CODE");
            builder.append(" FROM SANCTIONS_DOCUMENT D");
            builder.append(" LEFT JOIN SANCTIONS_DOCUMENT_DATA DD ON D.DOCUMENT_DATA_ID = DD.ID");
            builder.append(" LEFT JOIN SANCTIONS_DOCUMENT_CASE_STATUS CS ON D.CASE_STATUS_ID = CS.ID");
            // The document type filter is the only one always applied. The caller must supply the
            // codes, which are matched through SANCTIONS_DOCUMENT_METADATA.CODE.
            builder.append(" WHERE DD.METADATA_ID IN (SELECT ID FROM SANCTIONS_DOCUMENT_METADATA WHERE ");
            builder.append(helper.in("CODE", documentTypeCodes));
            builder.append(")");
            // если указаны в условиях дата от / дата до - добавляем в условие
            if (dateFrom != null) {
                // dateFrom is widened to midnight at the start of its day, and the lower bound
                // includes that instant.
                builder.append(" AND ").append(helper.ge("D.CREATED_DT", Timestamp.valueOf(dateFrom.toLocalDate().atStartOfDay())));
            }
            if (dateTo != null) {
                // dateTo becomes an exclusive bound at the next midnight, so every timestamp on
                // the dateTo day, up to its last moment, is included.
                builder.append(" AND ").append(helper.lt("D.CREATED_DT", Timestamp.valueOf(dateTo.toLocalDate().plusDays(1).atStartOfDay())));
            }
            if (withoutCaseStatus) {
                // если нужны только документы без установленного статуса ручного рассмотрения, это значит, что у документов не установлен CASE_STATUS_ID
                builder.append(" AND D.CASE_STATUS_ID IS NULL");
            }
            // A null or empty set means no status filter. It does not mean "no documents".
            if (checkStatuses != null && !checkStatuses.isEmpty()) {
                // если указаны в условиях статусы документов
                Set<Integer> statusCodes = checkStatuses.stream().map(status -> status == null ? null : status.getInd()).collect(Collectors.toSet());
                builder.append(" AND ").append(helper.in("D.CHECK_STATUS", statusCodes));
            }
            if (hitFieldCodes != null && !hitFieldCodes.isEmpty()) {
                // если указаны в условиях поля срабатывания
                builder.append(" AND EXISTS (SELECT 1 FROM SANCTIONS_HIT_FLD HF");
                // Each hit-based filter is a separate EXISTS. A document matches once however many
                // field hits qualify, and two filters may be met by different field hits of the
                // same document.
                builder.append(" LEFT JOIN SANCTIONS_HIT H ON HF.HIT_ID = H.ID");
                builder.append(" LEFT JOIN SANCTIONS_DOCUMENT_FIELD_METADATA FM ON HF.FLD_METADATA_ID = FM.ID");
                builder.append(" WHERE H.DOCUMENT_ID = D.ID");
                // By default, field hits ignored by a rule do not satisfy the filter. With
                // searchByIgnoredHits they count as well.
                if (!searchByIgnoredHits) {
                    builder.append(" AND HF.IGNORED_BY_RULE_ID IS NULL");
                }
                builder.append(" AND ").append(helper.in("FM.CODE", hitFieldCodes));
                builder.append(")");
            }
            if (stopDescriptors != null && !stopDescriptors.isEmpty()) {
                // если указаны в условиях стоп-дескрипторы
                builder.append(" AND EXISTS (SELECT 1 FROM SANCTIONS_HIT_FLD HF");
                builder.append(" LEFT JOIN SANCTIONS_HIT H ON HF.HIT_ID = H.ID");
                // Stop descriptors are matched by their text value SD.VAL, not by ID.
                builder.append(" LEFT JOIN SANCTIONS_RECORD_SD SD ON HF.SD_ID = SD.ID");
                builder.append(" WHERE H.DOCUMENT_ID = D.ID");
                if (!searchByIgnoredHits) {
                    builder.append(" AND HF.IGNORED_BY_RULE_ID IS NULL");
                }
                builder.append(" AND ").append(helper.in("SD.VAL", stopDescriptors));
                builder.append(")");
            }
            if (sanctionListCodes != null && !sanctionListCodes.isEmpty()) {
                // если указаны в условиях коды списков, в которых найдены срабатывания
                builder.append(" AND EXISTS (SELECT 1 FROM SANCTIONS_HIT_FLD HF");
                builder.append(" LEFT JOIN SANCTIONS_HIT H ON HF.HIT_ID = H.ID");
                // Follows the hit's record to its list inclusions. A record included in several
                // lists matches if any of those lists has one of the given codes.
                builder.append(" LEFT JOIN SANCTIONS_RECORD_INCLUSION I ON H.RECORD_ID = I.PARENT_ID");
                builder.append(" LEFT JOIN SANCTIONS_LIST L ON I.LIST_ID = L.ID");
                builder.append(" WHERE H.DOCUMENT_ID = D.ID");
                if (!searchByIgnoredHits) {
                    builder.append(" AND HF.IGNORED_BY_RULE_ID IS NULL");
                }
                builder.append(" AND ").append(helper.in("L.CODE", sanctionListCodes));
                builder.append(")");
            }
            // One open bound is enough to enable the filter. The missing bound is filled with a
            // default.
            if (riskRatingFrom != null || riskRatingTo != null) {
                // если указаны в условиях границы рискового рейтинга (в диапазон которых должен входить рейтинг хоть одного срабатывания)
                builder.append(" AND EXISTS (SELECT 1 FROM SANCTIONS_HIT_FLD HF");
                builder.append(" LEFT JOIN SANCTIONS_HIT H ON HF.HIT_ID = H.ID");
                builder.append(" WHERE H.DOCUMENT_ID = D.ID");
                if (!searchByIgnoredHits) {
                    builder.append(" AND HF.IGNORED_BY_RULE_ID IS NULL");
                }
                // BETWEEN includes both ends, and it compares the rating of the parent hit, not of
                // the field hit.
                builder.append(" AND H.RISK_RATING BETWEEN ? AND ?)");
                // A missing lower bound becomes 0 and a missing upper bound becomes 1. For
                // example, only riskRatingFrom = 0.7 gives BETWEEN 0.7 AND 1.
                helper.addParameter(riskRatingFrom != null ? riskRatingFrom : BigDecimal.ZERO);
                helper.addParameter(riskRatingTo != null ? riskRatingTo : BigDecimal.ONE);
            }
            // Each entry adds one more AND condition, so every given field must match.
            if (fieldConditionsEquals != null) {
                // если указаны условия на значения полей
                for (Map.Entry<String, Object> entry : fieldConditionsEquals.entrySet()) {
                    String fieldCode = entry.getKey();
                    Object fieldValue = entry.getValue();
                    // A null value matches a document that has a stored row for this field code
                    // with NULL, in either the date or the string table. This works because
                    // persistDocumentData writes a row even for fields left empty.
                    if (fieldValue == null) {
                        builder.append(" AND (");
                        builder.append("EXISTS (");
                        builder.append("SELECT 1 FROM SANCTIONS_DOCUMENT_FIELD_DATE FD");
                        builder.append(" WHERE FD.DOCUMENT_DATA_ID = DD.ID");
                        // The field code is bound twice in this branch, once for each EXISTS,
                        // matching the two placeholders in order.
                        builder.append(" AND FD.METADATA_ID IN (SELECT ID FROM SANCTIONS_DOCUMENT_FIELD_METADATA WHERE CODE = ?)");
                        helper.addParameter(fieldCode);
                        builder.append(" AND FD.FLD_VALUE_DATE IS NULL");
                        builder.append(")");
                        builder.append(" OR EXISTS (");
                        builder.append("SELECT 1 FROM SANCTIONS_DOCUMENT_FIELD_STRING FS");
                        builder.append(" WHERE FS.DOCUMENT_DATA_ID = DD.ID");
                        builder.append(" AND FS.METADATA_ID IN (SELECT ID FROM SANCTIONS_DOCUMENT_FIELD_METADATA WHERE CODE = ?)");
                        helper.addParameter(fieldCode);
                        builder.append(" AND FS.FLD_VALUE_STRING IS NULL");
                        builder.append(")");
                        builder.append(")");
                    } else if (fieldValue instanceof String) {
                        builder.append(" AND EXISTS (");
                        builder.append("SELECT 1 FROM SANCTIONS_DOCUMENT_FIELD_STRING FS");
                        builder.append(" WHERE FS.DOCUMENT_DATA_ID = DD.ID");
                        builder.append(" AND FS.METADATA_ID IN (SELECT ID FROM SANCTIONS_DOCUMENT_FIELD_METADATA WHERE CODE = ?)");
                        helper.addParameter(fieldCode);
                        builder.append(" AND FS.FLD_VALUE_STRING = ?");
                        helper.addParameter(fieldValue);
                        builder.append(")");
                    } else if (fieldValue instanceof Date) {
                        builder.append(" AND EXISTS (");
                        builder.append("SELECT 1 FROM SANCTIONS_DOCUMENT_FIELD_DATE FD");
                        builder.append(" WHERE FD.DOCUMENT_DATA_ID = DD.ID");
                        builder.append(" AND FD.METADATA_ID IN (SELECT ID FROM SANCTIONS_DOCUMENT_FIELD_METADATA WHERE CODE = ?)");
                        helper.addParameter(fieldCode);
                        builder.append(" AND FD.FLD_VALUE_DATE = ?");
                        helper.addParameter(fieldValue);
                        builder.append(")");
                    } else {
                        // Values of any other type stop the whole search with SanctionsException.
                        // It is thrown before any query runs and is not caught by the SQLException
                        // handler.
                        throw new SanctionsException("Некорректный тип значения поля '" + fieldValue.getClass().getName() + "'");
                    }
                }
            }
            // Parameters collected by helper above are bound inside readDocuments, in the order
            // they were added.
            return readDocuments(connection, builder.toString(), helper, fetchFields, fetchHits, fetchIgnoredHits);
        } catch (SQLException e) {
            throw new SanctionsException("Ошибка при поиске документов", e);
        }
    }

    /**
     * Runs the document query, then fills in related data in a fixed order. Metadata comes before
     * fields, because fetchFields resolves field codes through document.getMetadata(). The map
     * returned is keyed by document ID.
     */
    private Map<Long, SanctionsDocument> readDocuments(Connection connection, String sql, QueryHelper helper, boolean fetchFields, boolean fetchHits, boolean fetchIgnoredHits) throws SQLException {
        Map<Long, SanctionsDocument> ret = new HashMap<>();
        try (PreparedStatement statement = connection.prepareStatement(sql)) {
            helper.assignParameters(statement);
            try (ResultSet resultSet = statement.executeQuery()) {
                while (resultSet.next()) {
                    SanctionsDocument document = buildDocument(resultSet);
                    ret.put(document.getId(), document);
                }
            }
        }
        // With no documents found, the returned map is empty and no follow-up queries are issued.
        if (ret.isEmpty()) {
            return ret;
        }
        // The distinct environment version IDs of the found documents drive the version and
        // consumer-system lookups.
        Set<Long> configVersionIds = ret.values().stream().map(SanctionsDocument::getEnvVersionId).collect(Collectors.toSet());
        fetchMetadata(connection, configVersionIds, ret);
        fetchConfigVersions(connection, configVersionIds, ret);
        fetchConsumerSystem(connection, configVersionIds, ret);
        // Field values are loaded only on request. Without them the documents carry metadata and
        // IDs but no values.
        if (fetchFields) {
            fetchFields(connection, ret);
        }
        if (fetchHits) {
            fetchHits(connection, ret, fetchIgnoredHits);
        }
        // Error traces are loaded on every read, independent of the fetch flags.
        fetchExceptions(connection, ret);
        return ret;
    }

    /**
     * Reads columns by position, in the order set by the SELECT lists in findByIds and find.
     */
    private SanctionsDocument buildDocument(ResultSet resultSet) throws SQLException {
        long documentId = resultSet.getLong(1);
        long documentDataId = resultSet.getLong(2);
        long metadataId = resultSet.getLong(3);
        long configVersionId = resultSet.getLong(4);
        Timestamp createdDateTime = resultSet.getTimestamp(5);
        long consumerSystemId = resultSet.getLong(6);
        // getObject with Integer.class keeps a NULL status as null, where getInt would have turned
        // it into 0.
        Integer statusCode = resultSet.getObject(7, Integer.class);
        SanctionsDocumentCheckStatus status = SanctionsDocumentCheckStatus.fromInd(statusCode);
        String caseStatusCode = resultSet.getString(8);
        return new SanctionsDocument(documentId, metadataId, configVersionId, documentDataId, consumerSystemId, createdDateTime, status, caseStatusCode);
    }

    // загружает и устанавливает документам метаданные
    private void fetchMetadata(Connection connection, Set<Long> configVersionIds, Map<Long, SanctionsDocument> documents) {
        // Loads the full metadata list and indexes it by ID, then assigns each document the
        // metadata with its metadata ID.
        List<SanctionsDocumentMetadata> metadataList = configDAO.readDocumentMetadata(connection);
        // Collectors.toMap throws IllegalStateException if two metadata entries share an ID.
        Map<Long, SanctionsDocumentMetadata> metadataById = metadataList.stream().collect(Collectors.toMap(SanctionsDocumentMetadata::getId, Function.identity()));
        for (SanctionsDocument document : documents.values()) {
            document.setMetadata(metadataById.get(document.getMetadataId()));
        }
    }

    // загружает и устанавливает документам версии настроек
    private void fetchConfigVersions(Connection connection, Set<Long> configVersionIds, Map<Long, SanctionsDocument> documents) {
        // A document whose version ID is absent from the returned map gets null as its environment
        // version.
        Map<Long, SanctionsEnvironmentVersion> versionsMap = configDAO.readEnvVersions(connection, configVersionIds);
        for (SanctionsDocument document : documents.values()) {
            document.setEnvVersion(versionsMap.get(document.getEnvVersionId()));
        }
    }

    // загружает и устанавливает документам системы-источники
    private void fetchConsumerSystem(Connection connection, Set<Long> configVersionIds, Map<Long, SanctionsDocument> documents) {
        // Consumer systems from all versions of the result go into one map by ID. A system seen
        // under several versions keeps the entry read last.
        Map<Long, SanctionsConsumerSystem> consumerSystemById = new HashMap<>();
        for (long configVersionId : configVersionIds) {
            for (SanctionsConsumerSystem consumerSystem : configDAO.obtainConsumerSystems(connection, configVersionId)) {
                consumerSystemById.put(consumerSystem.getId(), consumerSystem);
            }
        }
        // A consumer system not returned for any of the versions leaves the document with null.
        for (SanctionsDocument document : documents.values()) {
            document.setConsumerSystem(consumerSystemById.get(document.getConsumerSystemId()));
        }
    }

    // загружает и устанавливает документам поля
    private void fetchFields(Connection connection, Map<Long, SanctionsDocument> documents) throws SQLException {
        // Several checks can share one data row when it was reused, so each loaded value is copied
        // into every document that points at that data row.
        Map<Long, List<SanctionsDocument>> documentByDocumentDataId = documents.values().stream().collect(Collectors.groupingBy(SanctionsDocument::getDocumentDataId));
        // загружаем строковые поля
        QueryHelper helperString = new QueryHelper(connection);
        // One query covers all data rows of the result. The string and date values are read by two
        // separate queries.
        String sqlString = "SELECT DOCUMENT_DATA_ID, METADATA_ID, FLD_VALUE_STRING FROM SANCTIONS_DOCUMENT_FIELD_STRING WHERE " + helperString.in("DOCUMENT_DATA_ID", documentByDocumentDataId.keySet());
        try (PreparedStatement statement = connection.prepareStatement(sqlString)) {
            helperString.assignParameters(statement);
            try (ResultSet resultSet = statement.executeQuery()) {
                while (resultSet.next()) {
                    long documentDataId = resultSet.getLong(1);
                    long fieldMetadataId = resultSet.getLong(2);
                    String fieldValue = resultSet.getString(3);
                    for (SanctionsDocument document : documentByDocumentDataId.get(documentDataId)) {
                        // Resolves the stored field metadata ID to its code within the document's
                        // own metadata, which fetchMetadata has already set.
                        SanctionsDocumentFieldMetadata fieldMetadata = document.getMetadata().obtainFieldMetadata(fieldMetadataId);
                        document.put(fieldMetadata.getCode(), fieldValue);
                    }
                }
            }
        }
        // загружаем поля типа дата
        QueryHelper helperDate = new QueryHelper(connection);
        String sqlDate = "SELECT DOCUMENT_DATA_ID, METADATA_ID, FLD_VALUE_DATE FROM SANCTIONS_DOCUMENT_FIELD_DATE WHERE " + helperDate.in("DOCUMENT_DATA_ID", documentByDocumentDataId.keySet());
        try (PreparedStatement statement = connection.prepareStatement(sqlDate)) {
            helperDate.assignParameters(statement);
            try (ResultSet resultSet = statement.executeQuery()) {
                while (resultSet.next()) {
                    long documentDataId = resultSet.getLong(1);
                    long fieldMetadataId = resultSet.getLong(2);
                    // Date fields come back as java.sql.Date. A NULL stored value is put into the
                    // document as null.
                    Date fieldValue = resultSet.getDate(3);
                    for (SanctionsDocument document : documentByDocumentDataId.get(documentDataId)) {
                        SanctionsDocumentFieldMetadata fieldMetadata = document.getMetadata().obtainFieldMetadata(fieldMetadataId);
                        document.put(fieldMetadata.getCode(), fieldValue);
                    }
                }
            }
        }
    }

    // загружает и устанавливает документам срабатывания
    private void fetchHits(Connection connection, Map<Long, SanctionsDocument> documents, boolean fetchIgnored) throws SQLException {
        // hitById links child rows to their hit, while hitsByDocumentId keeps each document's hits
        // in the order the query returned them.
        Map<Long, SanctionsDocumentHit> hitById = new HashMap<>();
        Map<Long, List<SanctionsDocumentHit>> hitsByDocumentId = new HashMap<>();
        // загружаем срабатывания
        QueryHelper helperHit = new QueryHelper(connection);
        // Hits are labelled with the record code from SANCTIONS_RECORD. The code is null if the
        // left join finds no record.
        String sqlHit = "SELECT H.ID, H.DOCUMENT_ID, R.CODE, H.RISK_RATING FROM SANCTIONS_HIT H LEFT JOIN SANCTIONS_RECORD R ON H.RECORD_ID = R.ID WHERE " + helperHit.in("H.DOCUMENT_ID", documents.keySet());
        try (PreparedStatement statement = connection.prepareStatement(sqlHit)) {
            helperHit.assignParameters(statement);
            try (ResultSet resultSet = statement.executeQuery()) {
                while (resultSet.next()) {
                    long id = resultSet.getLong(1);
                    long documentId = resultSet.getLong(2);
                    String recordCode = resultSet.getString(3);
                    BigDecimal riskRating = resultSet.getBigDecimal(4);
                    SanctionsDocumentHit hit = new SanctionsDocumentHit(recordCode, riskRating);
                    hitById.put(id, hit);
                    // Documents without hits get no entry here and later receive an empty list
                    // through getOrDefault.
                    hitsByDocumentId.computeIfAbsent(documentId, key -> new ArrayList<>()).add(hit);
                }
            }
        }
        // Each level is queried only if the level above found rows, and it is keyed by the IDs
        // collected there: hits, then field hits, word hits and search-string words.
        if (!hitById.isEmpty()) {
            Map<Long, SanctionsFieldHit> fieldHitById = new HashMap<>();
            // загружаем срабатывания по полям
            QueryHelper helperFieldHit = new QueryHelper(connection);
            String sqlFieldHit = "SELECT HF.ID, HF.HIT_ID, FM.CODE, SD.VAL, HF.SIMILARITY, RULE.CODE FROM SANCTIONS_HIT_FLD HF LEFT JOIN SANCTIONS_DOCUMENT_FIELD_METADATA FM ON HF.FLD_METADATA_ID = FM.ID LEFT JOIN SANCTIONS_RECORD_SD SD ON HF.SD_ID = SD.ID LEFT JOIN SANCTIONS_RULE RULE ON HF.IGNORED_BY_RULE_ID = RULE.ID WHERE " + helperFieldHit.in("HF.HIT_ID", hitById.keySet());
            // Without fetchIgnored, rule-ignored field hits are never loaded. A hit whose field
            // hits are all ignored is then left with an empty list and is dropped below.
            if (!fetchIgnored) {
                sqlFieldHit += " AND HF.IGNORED_BY_RULE_ID IS NULL";
            }
            try (PreparedStatement statement = connection.prepareStatement(sqlFieldHit)) {
                helperFieldHit.assignParameters(statement);
                try (ResultSet resultSet = statement.executeQuery()) {
                    while (resultSet.next()) {
                        long id = resultSet.getLong(1);
                        long hitId = resultSet.getLong(2);
                        String fieldCode = resultSet.getString(3);
                        String stopDescriptor = resultSet.getString(4);
                        BigDecimal similarity = resultSet.getBigDecimal(5);
                        String ignoredByRuleCode = resultSet.getString(6);
                        SanctionsFieldHit fieldHit = new SanctionsFieldHit(id, fieldCode, stopDescriptor, similarity, ignoredByRuleCode);
                        fieldHitById.put(id, fieldHit);
                        // Attaches the field hit to its parent hit, which must have been loaded by
                        // the previous query.
                        hitById.get(hitId).getFieldHits().add(fieldHit);
                    }
                }
            }
            if (!fieldHitById.isEmpty()) {
                Map<Long, SanctionsWordHit> wordHitById = new HashMap<>();
                // загружаем срабатывания слов полей
                QueryHelper helperWordHit = new QueryHelper(connection);
                String sqlWordHit = "SELECT ID, FLD_HIT_ID, SD_WORD_ORIGINAL, SD_WORD_CHECKED, TOKEN, SIMILARITY FROM SANCTIONS_HIT_WORD WHERE " + helperWordHit.in("FLD_HIT_ID", fieldHitById.keySet());
                try (PreparedStatement statement = connection.prepareStatement(sqlWordHit)) {
                    helperWordHit.assignParameters(statement);
                    try (ResultSet resultSet = statement.executeQuery()) {
                        while (resultSet.next()) {
                            long wordHitId = resultSet.getLong(1);
                            long fieldHitId = resultSet.getLong(2);
                            String sdWordOriginal = resultSet.getString(3);
                            String sdWordBeingChecked = resultSet.getString(4);
                            String searchStringToken = resultSet.getString(5);
                            BigDecimal similarity = resultSet.getBigDecimal(6);
                            // Starts with an empty word set, which the next query fills with the
                            // search-string words of this word hit.
                            SanctionsWordHit wordHit = new SanctionsWordHit(sdWordOriginal, sdWordBeingChecked, searchStringToken, new HashSet<>(), similarity);
                            fieldHitById.get(fieldHitId).getWordHits().add(wordHit);
                            wordHitById.put(wordHitId, wordHit);
                        }
                    }
                }
                // Skipped when no word hits exist, so helper.in is not called with an empty key
                // set.
                if (!wordHitById.isEmpty()) {
                    // загружаем слова искомой строки
                    QueryHelper helperSearchStringWord = new QueryHelper(connection);
                    String sqlSearchStringWord = "SELECT WORD_HIT_ID, ORIGINAL, PROCESSED, START_POSITION  FROM SANCTIONS_SEARCH_STRING_WORD WHERE " + helperSearchStringWord.in("WORD_HIT_ID", wordHitById.keySet());
                    try (PreparedStatement statement = connection.prepareStatement(sqlSearchStringWord)) {
                        helperSearchStringWord.assignParameters(statement);
                        try (ResultSet resultSet = statement.executeQuery()) {
                            while (resultSet.next()) {
                                long wordHitId = resultSet.getLong(1);
                                String original = resultSet.getString(2);
                                String processed = resultSet.getString(3);
                                int startPosition = resultSet.getInt(4);
                                SearchStringWord word = new SearchStringWord(original, processed, startPosition);
                                // Words are added to a HashSet, so equal SearchStringWord objects
                                // collapse according to that class's equals.
                                wordHitById.get(wordHitId).getSearchStringWordsOriginal().add(word);
                            }
                        }
                    }
                }
            }
        }
        // Each document gets its hit list here. A document with no hits gets an empty list, never
        // null.
        for (SanctionsDocument document : documents.values()) {
            List<SanctionsDocumentHit> hits = hitsByDocumentId.getOrDefault(document.getId(), Collections.emptyList());
            Iterator<SanctionsDocumentHit> hitIterator = hits.iterator();
            while (hitIterator.hasNext()) {
                SanctionsDocumentHit hit = hitIterator.next();
                // если все срабатывания по полям проигнорированы правилами, срабатывание помечается игнорируемым либо убирается из результата
                boolean ignored = true;
                // A hit counts as ignored only if none of its field hits lacks a rule code. A hit
                // with no field hits at all also counts as ignored, since the loop leaves the flag
                // true.
                for (SanctionsFieldHit fieldHit : hit.getFieldHits()) {
                    if (fieldHit.getIgnoredByRuleCode() == null) {
                        ignored = false;
                        break;
                    }
                }
                // With fetchIgnored the hit is kept and flagged. Without it the hit is removed
                // from the document's list.
                if (ignored) {
                    if (fetchIgnored) {
                        hit.setIgnored(true);
                    } else {
                        hitIterator.remove();
                    }
                }
            }
            // The list set here is the one the iterator just removed from, or the shared empty
            // list for documents with no hits.
            document.setHits(hits);
        }
    }

    // загружает и устанавливает документам стеки ошибок, возникших при их проверке
    private void fetchExceptions(Connection connection, Map<Long, SanctionsDocument> documents) throws SQLException {
        // Builds a second index by document ID. It has the same keys as the incoming map, and each
        // returned trace is attached through it.
        Map<Long, SanctionsDocument> documentById = documents.values().stream().collect(Collectors.toMap(SanctionsDocument::getId, Function.identity()));
        QueryHelper helper = new QueryHelper(connection);
        // Runs for every read, so a document with no error row keeps a null trace.
        String sql = "SELECT DOCUMENT_ID, STACK_TRACE FROM SANCTIONS_DOCUMENT_ERROR WHERE " + helper.in("DOCUMENT_ID", documentById.keySet());
        try (PreparedStatement statement = connection.prepareStatement(sql)) {
            helper.assignParameters(statement);
            try (ResultSet resultSet = statement.executeQuery()) {
                while (resultSet.next()) {
                    long documentId = resultSet.getLong(1);
                    String stackTrace = resultSet.getString(2);
                    // If a document has several error rows, the one read last replaces the earlier
                    // traces.
                    documentById.get(documentId).setCheckExceptionStackTrace(stackTrace);
                }
            }
        }
    }

    // проставляет документу статус ручного рассмотрения
    public void persistCaseStatus(Connection connection, long documentId, String caseTypeCode, String caseStatus) {
        // Runs on the caller's connection and does not commit, so the update joins whatever
        // transaction the caller has open.
        try {
            // находим ID статуса ручного рассмотрения
            String sql = "SELECT S.ID FROM SANCTIONS_DOCUMENT_CASE_STATUS S LEFT JOIN SANCTIONS_DOCUMENT_CASE_METADATA C ON S.CASE_METADATA_ID = C.ID WHERE C.CODE = ? AND S.CODE = ?";
            long caseStatusId;
            // Looks up the status ID by the pair of case type code and status code. A status code
            // alone may exist under several case types.
            try (PreparedStatement statement = connection.prepareStatement(sql)) {
                statement.setString(1, caseTypeCode);
                statement.setString(2, caseStatus);
                try (ResultSet resultSet = statement.executeQuery()) {
                    if (resultSet.next()) {
                        caseStatusId = resultSet.getLong(1);
                    } else {
                        // An unknown pair throws SanctionsException directly. It is not an
                        // SQLException, so the catch below leaves it unwrapped.
                        throw new SanctionsException("Некорректный код типа документа '" + caseTypeCode + "' или код статуса ручного рассмотрения '" + caseStatus + "'");
                    }
                }
            }
            // проставляем статус ручного рассмотрения
            try (PreparedStatement statement = connection.prepareStatement("UPDATE SANCTIONS_DOCUMENT SET CASE_STATUS_ID = ? WHERE ID = ?")) {
                // An unknown document ID updates no rows and raises no error.
                statement.setLong(1, caseStatusId);
                statement.setLong(2, documentId);
                statement.executeUpdate();
            }
        } catch (SQLException e) {
            throw new SanctionsException("Ошибка при попытке проставить статус ручного рассмотрения в документ", e);
        }
    }

    // читает и возвращает статус ручного рассмотрения документа (результат рассмотрения проверки документа)
    public String obtainCaseStatus(long documentId, String consumerSystemCode) {
        // Returns null both when the document is not found for this consumer system and when it
        // has no case status yet, since the map value is then null or absent.
        return obtainCaseStatuses(Collections.singleton(documentId), consumerSystemCode).get(documentId);
    }

    // читает и возвращает статусы ручного рассмотрения документов (результат рассмотрения проверок документов)
    public Map<Long, String> obtainCaseStatuses(Set<Long> documentIds, String consumerSystemCode) {
        // An empty set returns an empty map without opening a connection.
        if (documentIds.isEmpty()) {
            return Collections.emptyMap();
        }
        try (Connection connection = dataSource.getConnection()) {
            QueryHelper helper = new QueryHelper(connection);
            // The filter on CS.CODE keeps only documents whose data row belongs to the given
            // consumer system. The left join to S still returns matching documents without a case
            // status, with a null code.
            String sql = "SELECT D.ID, S.CODE FROM SANCTIONS_DOCUMENT D LEFT JOIN SANCTIONS_DOCUMENT_CASE_STATUS S ON D.CASE_STATUS_ID = S.ID LEFT JOIN SANCTIONS_DOCUMENT_DATA DT ON D.DOCUMENT_DATA_ID = DT.ID LEFT JOIN SANCTIONS_CONSUMER_SYSTEM CS ON DT.CONSUMER_SYSTEM_ID = CS.ID WHERE " + helper.in("D.ID", documentIds) + " AND " + helper.eq("CS.CODE", consumerSystemCode);
            try (PreparedStatement statement = connection.prepareStatement(sql)) {
                helper.assignParameters(statement);
                Map<Long, String> ret = new HashMap<>();
                try (ResultSet resultSet = statement.executeQuery()) {
                    while (resultSet.next()) {
                        ret.put(resultSet.getLong(1), resultSet.getString(2));
                    }
                }
                return ret;
            }
        } catch (SQLException e) {
            throw new SanctionsException("Ошибка при попытке получить статус ручного рассмотрения документа", e);
        }
    }

    // по указанным условиям поиска выполняет подсчет срабатываний по полям с разбивкой по статусу ложно/позитив и с разбивкой по коду статуса ручного рассмотрения
    public Map<String, SanctionsStopDescriptorStatistics> obtainStopDescriptorStatistics(Set<String> documentTypeCodes, Date dateFrom, Date dateTo,
                                                                                         Set<String> caseStatusCodes,
                                                                                         Set<String> stopDescriptors, Set<String> fieldCodes, Set<Long> documentIds, boolean includeIgnoredHits) {
        try (Connection connection = dataSource.getConnection()) {
            return obtainStopDescriptorStatistics(connection, documentTypeCodes, dateFrom, dateTo, caseStatusCodes, stopDescriptors, fieldCodes, documentIds, includeIgnoredHits);
        } catch (SQLException e) {
            throw new SanctionsException("Ошибка при работе с базой", e);
        }
    }

    // по указанным условиям поиска выполняет подсчет срабатываний по полям с разбивкой по статусу ложно/позитив и с разбивкой по коду статуса ручного рассмотрения
    public Map<String, SanctionsStopDescriptorStatistics> obtainStopDescriptorStatistics(Connection connection, Set<String> documentTypeCodes, Date dateFrom, Date dateTo,
                                                                                         Set<String> caseStatusCodes,
                                                                                         Set<String> stopDescriptors, Set<String> fieldCodes, Set<Long> documentIds, boolean includeIgnoredHits) {

        // Conditions are collected first and added as one WHERE clause, so the inner select has no
        // WHERE at all when no filter applies.
        try {
            QueryHelper helper = new QueryHelper(connection);
            StringBuilder whereBuilder = new StringBuilder();
            // Each optional filter is skipped when null or empty. Every later condition puts " AND
            // " in front only when the builder already holds text.
            if (documentTypeCodes != null && !documentTypeCodes.isEmpty()) {
                whereBuilder.append(helper.in("DM.CODE", documentTypeCodes));
            }
            if (dateFrom != null) {
                if (whereBuilder.length() > 0) {
                    whereBuilder.append(" AND ");
                }
                whereBuilder.append(helper.ge("D.CREATED_DT", Timestamp.valueOf(dateFrom.toLocalDate().atStartOfDay())));
            }
            if (dateTo != null) {
                if (whereBuilder.length() > 0) {
                    whereBuilder.append(" AND ");
                }
                whereBuilder.append(helper.lt("D.CREATED_DT", Timestamp.valueOf(dateTo.toLocalDate().plusDays(1).atStartOfDay())));
            }
            if (caseStatusCodes != null && !caseStatusCodes.isEmpty()) {
                if (whereBuilder.length() > 0) {
                    whereBuilder.append(" AND ");
                }
                whereBuilder.append(helper.in("CS.CODE", caseStatusCodes));
            }
            if (stopDescriptors != null && !stopDescriptors.isEmpty()) {
                if (whereBuilder.length() > 0) {
                    whereBuilder.append(" AND ");
                }
                whereBuilder.append(helper.in("SD.VAL", stopDescriptors));
            }
            if (fieldCodes != null && !fieldCodes.isEmpty()) {
                if (whereBuilder.length() > 0) {
                    whereBuilder.append(" AND ");
                }
                whereBuilder.append(helper.in("FM.CODE", fieldCodes));
            }
            if (documentIds != null && !documentIds.isEmpty()) {
                if (whereBuilder.length() > 0) {
                    whereBuilder.append(" AND ");
                }
                whereBuilder.append(helper.in("D.ID", documentIds));
            }
            // With ignored hits excluded, this condition is always present, so the WHERE clause is
            // never empty in that mode.
            if (!includeIgnoredHits) {
                if (whereBuilder.length() > 0) {
                    whereBuilder.append(" AND ");
                }
                // The count then covers only field hits not ignored by any rule, and every row has
                // IGNORED_STATUS 0.
                whereBuilder.append(helper.isNull("HF.IGNORED_BY_RULE_ID"));
            }
            StringBuilder innerSelectBuilder = new StringBuilder();
            innerSelectBuilder.append("SELECT SD.VAL AS STOP_DESCRIPTOR");
            // Collapses the rule ID into a flag: NULL becomes 0 and any rule ID becomes 1. For
            // example, a field hit ignored by rule 42 gives 1, and one without a rule gives 0.
            innerSelectBuilder.append(", CASE COALESCE(HF.IGNORED_BY_RULE_ID, 0) WHEN 0 THEN 0 ELSE 1 END AS IGNORED_STATUS");
            innerSelectBuilder.append(", CS.CODE AS CASE_STATUS_CODE");
            innerSelectBuilder.append(" FROM SANCTIONS_HIT_FLD HF");
            innerSelectBuilder.append(" LEFT JOIN SANCTIONS_RECORD_SD SD ON HF.SD_ID = SD.ID");
            innerSelectBuilder.append(" LEFT JOIN SANCTIONS_DOCUMENT_FIELD_METADATA FM ON HF.FLD_METADATA_ID = FM.ID");
            innerSelectBuilder.append(" LEFT JOIN SANCTIONS_DOCUMENT_METADATA DM ON FM.DOCUMENT_METADATA_ID = DM.ID");
            innerSelectBuilder.append(" LEFT JOIN SANCTIONS_HIT H ON HF.HIT_ID = H.ID");
            innerSelectBuilder.append(" LEFT JOIN SANCTIONS_DOCUMENT D ON H.DOCUMENT_ID = D.ID");
            innerSelectBuilder.append(" LEFT JOIN SANCTIONS_DOCUMENT_CASE_STATUS CS ON D.CASE_STATUS_ID = CS.ID");
            // Filters are applied in the inner select, because they refer to joined columns that
            // the outer select does not expose.
            if (whereBuilder.length() > 0) {
                innerSelectBuilder.append(" WHERE ").append(whereBuilder);
            }
            StringBuilder selectBuilder = new StringBuilder();
            // Counts field hits per combination of stop descriptor, ignored flag and case status
            // code. A null case status code forms its own group.
            selectBuilder.append("SELECT T.STOP_DESCRIPTOR, T.IGNORED_STATUS, T.CASE_STATUS_CODE, COUNT(1) FROM (");
            selectBuilder.append(innerSelectBuilder);
            selectBuilder.append(") T GROUP BY T.STOP_DESCRIPTOR, T.IGNORED_STATUS, T.CASE_STATUS_CODE");
            Map<String, SanctionsStopDescriptorStatistics> ret = new HashMap<>();
            try (PreparedStatement statement = connection.prepareStatement(selectBuilder.toString())) {
                helper.assignParameters(statement);
                try (ResultSet resultSet = statement.executeQuery()) {
                    while (resultSet.next()) {
                        String stopDescriptor = resultSet.getString(1);
                        int ignoredStatus = resultSet.getInt(2);
                        String caseStatusCode = resultSet.getString(3);
                        int count = resultSet.getInt(4);
                        // One statistics object per stop descriptor collects all of its groups.
                        SanctionsStopDescriptorStatistics statistics = ret.computeIfAbsent(stopDescriptor, SanctionsStopDescriptorStatistics::new);
                        Map<String, Integer> countByStatusCode;
                        // For example, the rows ("X", 0, null, 3) and ("X", 1, "C1", 2) give X
                        // positive counts {null: 3} and false-positive counts {"C1": 2}.
                        if (ignoredStatus == 1) {
                            countByStatusCode = statistics.getFalsePositiveHitsQty();
                        } else {
                            countByStatusCode = statistics.getPositiveHitsQty();
                        }
                        // Each group occurs once per descriptor and flag in the GROUP BY result,
                        // so put never overwrites a count from the same query.
                        countByStatusCode.put(caseStatusCode, count);
                    }
                }
            }
            return ret;
        } catch (SQLException e) {
            throw new SanctionsException("Ошибка при получении статистики по стоп дескрипторам", e);
        }
    }

    // записывает запрос на отмену ручного рассмотрения документа
    public void persistCaseCancelRequested(long documentId, String comment) {
        // Each call inserts a new row, so repeated requests for one document give several rows.
        // The lookup method returns a set, so the document still appears only once.
        try (Connection connection = dataSource.getConnection()) {
            String sql = "INSERT INTO SANCTIONS_CASE_CANCEL_REQUEST (DOCUMENT_ID, REQUEST_DT, COMMENT) VALUES (?, ?, ?)";
            try (PreparedStatement statement = connection.prepareStatement(sql)) {
                statement.setLong(1, documentId);
                // The request time is the JVM's local clock at the moment of the call, not a
                // database timestamp.
                statement.setTimestamp(2, Timestamp.valueOf(LocalDateTime.now()));
                statement.setString(3, comment);
                statement.executeUpdate();
            }
        } catch (SQLException e) {
            throw new SanctionsException("Ошибка при записи в базу флага отмены ручного рассмотрения", e);
        }
    }

    // читает из базы информацию об отмене ручного рассмотрения по переданным id документов
    public Set<Long> obtainDocumentIdsForWhichCaseCancelRequested(Set<Long> documentIds) {
        try (Connection connection = dataSource.getConnection()) {
            return obtainDocumentIdsForWhichCaseCancelRequested(connection, documentIds);
        } catch (SQLException e) {
            throw new SanctionsException("Ошибка при работе с базой", e);
        }
    }

    // читает из базы информацию об отмене ручного рассмотрения по переданным id документов
    public Set<Long> obtainDocumentIdsForWhichCaseCancelRequested(Connection connection, Set<Long> documentIds) {
        // A set, so a document with several cancel requests is reported once. Documents without a
        // request are simply absent.
        Set<Long> ret = new HashSet<>();
        try {
            QueryHelper queryHelper = new QueryHelper(connection);
            // Unlike findByIds, this method sends documentIds to helper.in without checking for an
            // empty set first.
            String sql = "SELECT DOCUMENT_ID FROM SANCTIONS_CASE_CANCEL_REQUEST WHERE " + queryHelper.in("DOCUMENT_ID", documentIds);
            try (PreparedStatement statement = connection.prepareStatement(sql)) {
                queryHelper.assignParameters(statement);
                try (ResultSet resultSet = statement.executeQuery()) {
                    while (resultSet.next()) {
                        ret.add(resultSet.getLong(1));
                    }
                }
            }
            return ret;
        } catch (SQLException e) {
            throw new SanctionsException("Ошибка при записи в базу флага отмены ручного рассмотрения", e);
        }
    }
}
