/*
 * Test fixtures for the DAO tests: a PostgreSQL data source with the schema applied and every
 * sanctions_ table emptied. It also provides builders for the JAXB settings, list and record
 * objects that the import methods take. The builders refer to one another through fixed codes: PKG
 * links the document type to its rule package, and SRC and L1 link records to the source and the
 * list. A record built here is therefore consistent with the config and list built here. Every
 * call returns new objects.
 */
package ru.welvatec.sanctions.dao;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.sql.DataSource;

import org.postgresql.ds.PGSimpleDataSource;
import org.springframework.core.io.ClassPathResource;
import org.springframework.jdbc.datasource.init.ResourceDatabasePopulator;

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
import ru.welvatec.sanctions.SDTSanctionListRecordDate;
import ru.welvatec.sanctions.SDTSanctionListRecordIdentifier;
import ru.welvatec.sanctions.SDTSanctionListRecordIdentifierType;
import ru.welvatec.sanctions.SDTSanctionListRecordInclusion;
import ru.welvatec.sanctions.SDTSanctionListRecordType;
import ru.welvatec.sanctions.SDTSanctionListSource;
import ru.welvatec.sanctions.SDTStopDescriptor;
import ru.welvatec.sanctions.SDTStopDescriptorClassifier;
import ru.welvatec.sanctions.SDTStopDescriptorClassifierSettings;
import ru.welvatec.sanctions.srchappexch.SDTSearchAppConfig;

/**
 * База sanctions_test (PostgreSQL на 127.0.0.1:5432) со схемой из schema.sql и данные настроек, какие публикует
 * администрирующее приложение.
 */
public final class DaoTestSupport {

    private DaoTestSupport() {
    }

    // применяет схему и очищает таблицы, чтобы тест начинался с пустой базы
    public static DataSource cleanDatabase() throws SQLException {
        PGSimpleDataSource dataSource = new PGSimpleDataSource();
        dataSource.setUrl("jdbc:postgresql://127.0.0.1:5432/sanctions_test");
        dataSource.setUser("postgres");
        new ResourceDatabasePopulator(new ClassPathResource("schema.sql")).execute(dataSource);
        try (Connection connection = dataSource.getConnection(); Statement statement = connection.createStatement()) {
            String tables;
            // The escaped underscore makes LIKE match a literal underscore rather than any
            // character. string_agg joins all names with commas into one list, which relies on the
            // schema having created at least one such table, since string_agg over no rows gives
            // NULL.
            try (ResultSet resultSet = statement.executeQuery("SELECT string_agg(table_name, ', ') FROM information_schema.tables"
                    + " WHERE table_schema = current_schema() AND table_name LIKE 'sanctions\\_%'")) {
                resultSet.next();
                tables = resultSet.getString(1);
            }
            // Truncating every table in a single statement lets PostgreSQL empty tables that
            // reference each other without ordering the statements.
            statement.execute("TRUNCATE " + tables);
        }
        return dataSource;
    }

    // настройки: система SYS, источник SRC, правило RULE, тип документа PERSON (NAME, DOB), рассмотрение CASE
    public static SDTSearchAppConfig config(String sourceName, boolean withDob) {
        SDTDocumentType documentType = new SDTDocumentType().withCode("PERSON").withName("Физлицо").withRulePackageCode("PKG")
                .withDocumentFields(new SDTDocumentField().withCode("NAME").withName("ФИО").withType(SDTDocumentFieldType.NAME_NATURAL_PERSON));
        if (withDob) {
            documentType.withDocumentFields(new SDTDocumentField().withCode("DOB").withName("Дата рождения").withType(SDTDocumentFieldType.DATE_OF_BIRTH));
        }
        return new SDTSearchAppConfig()
                .withDocumentTypes(documentType)
                .withConsumerSystems(new SDTConsumerSystem().withCode("SYS").withName("Система"))
                .withListSources(new SDTSanctionListSource().withCode("SRC").withName(sourceName))
                .withRulePackages(new SDTRulePackage().withCode("PKG").withName("Пакет")
                        .withRules(new SDTRule().withCode("RULE").withName("Правило")))
                .withCaseTypes(new SDTCaseType().withCode("CASE")
                        .withStatuses(new SDTCaseStatus().withCode("NEW"), new SDTCaseStatus().withCode("DONE")))
                .withStopDescriptorClassifierSettings(new SDTStopDescriptorClassifierSettings()
                        .withClassifier(SDTStopDescriptorClassifier.PERSON_NAME).withExactMatchOnly(true));
    }

    /**
     * Active list L1 whose only variable part is its name, so tests can check a rename across
     * versions.
     */
    public static SDTSanctionList list(String name) {
        return new SDTSanctionList().withCode("L1").withName(name).withActive(true);
    }

    // запись списка L1 с потомками; дата рождения известна только годом
    public static SDTSanctionListRecord record(String code, String name) {
        return new SDTSanctionListRecord().withCode(code).withName(name).withType(SDTSanctionListRecordType.PERSON)
                .withSource("SRC").withCodeInSource("src-" + code)
                .withStopDescriptors(new SDTStopDescriptor().withValue(name.toUpperCase()).withClassifier(SDTStopDescriptorClassifier.PERSON_NAME))
                .withInclusions(new SDTSanctionListRecordInclusion().withSanctionListCode("L1").withDateInclusion(Date.valueOf("2022-02-24")))
                .withBirthDates(new SDTSanctionListRecordDate().withYear(1970))
                .withIdentifiers(new SDTSanctionListRecordIdentifier().withType(SDTSanctionListRecordIdentifierType.INN).withValue("7700" + code))
                .withCountryCodes("RU");
    }
}
