/*
 * Declares, as static constants, the metadata that maps each sanctions domain type to a named
 * table and its columns. It uses four kinds of metadata. Root entities carry a global unique id
 * read from CODE. Child entities belong to a parent. Primitive entities keep a list of plain
 * values in their own table. Enum entities convert through the enum's value and fromValue methods.
 * RECORD ties most of these together: reference fields point at LIST_SOURCE and the enum metadata,
 * and childrenField entries attach the child and primitive metadata to the record's collections.
 * Because initializers name earlier constants directly, declaration order is part of the contract.
 */
package ru.welvatec.sanctions.dao.xml;

import java.sql.Date;

import ru.welvatec.sanctions.SDTConsumerSystem;
import ru.welvatec.sanctions.SDTRule;
import ru.welvatec.sanctions.SDTSanctionList;
import ru.welvatec.sanctions.SDTSanctionListRecord;
import ru.welvatec.sanctions.SDTSanctionListRecordAddress;
import ru.welvatec.sanctions.SDTSanctionListRecordAlias;
import ru.welvatec.sanctions.SDTSanctionListRecordDate;
import ru.welvatec.sanctions.SDTSanctionListRecordIdentifier;
import ru.welvatec.sanctions.SDTSanctionListRecordIdentifierType;
import ru.welvatec.sanctions.SDTSanctionListRecordInclusion;
import ru.welvatec.sanctions.SDTSanctionListRecordInclusionFiftyPercent;
import ru.welvatec.sanctions.SDTSanctionListRecordPersonDocument;
import ru.welvatec.sanctions.SDTSanctionListRecordPersonDocumentType;
import ru.welvatec.sanctions.SDTSanctionListRecordType;
import ru.welvatec.sanctions.SDTSanctionListSource;
import ru.welvatec.sanctions.SDTStopDescriptor;
import ru.welvatec.sanctions.SDTStopDescriptorClassifier;
import ru.welvatec.sanctions.dao.xml.system.metadata.XmlChildEntityMetadata;
import ru.welvatec.sanctions.dao.xml.system.metadata.XmlEnumEntityMetadata;
import ru.welvatec.sanctions.dao.xml.system.metadata.XmlPrimitiveEntityMetadata;
import ru.welvatec.sanctions.dao.xml.system.metadata.XmlRootEntityMetadata;

/**
 * Holds constants only; they are built once when the class is first initialized, in the textual
 * order shown, and callers read them as shared immutable references.
 */
public class SanctionsMetadata {

  // Declared first: inclusion and record metadata below reference these.
  public static final XmlRootEntityMetadata<SDTSanctionListSource> LIST_SOURCE =
      new XmlRootEntityMetadata.Builder<SDTSanctionListSource>()
          .newInstanceFactory(SDTSanctionListSource::new)
          .tableName("SANCTIONS_LIST_SOURCE")
          .globalUniqueIdField(String.class, SDTSanctionListSource::getCode,
              SDTSanctionListSource::setCode, "CODE")
          .primitiveField(String.class, SDTSanctionListSource::getName,
              SDTSanctionListSource::setName, "NAME")
          .build();

  /**
   * Root metadata for sanction lists, keyed by CODE. The inclusion metadata below link to it
   * through LIST_ID, so a change to its id field changes what those references resolve to. The
   * three Boolean.class fields map the is-style getters to IS_ACTIVE, IS_SYSTEM and IS_FOREIGN.
   */
  public static final XmlRootEntityMetadata<SDTSanctionList> LIST =
      new XmlRootEntityMetadata.Builder<SDTSanctionList>()
          .newInstanceFactory(SDTSanctionList::new)
          .tableName("SANCTIONS_LIST")
          .globalUniqueIdField(String.class, SDTSanctionList::getCode,
              SDTSanctionList::setCode, "CODE")
          .primitiveField(String.class, SDTSanctionList::getName,
              SDTSanctionList::setName, "NAME")
          .primitiveField(Boolean.class, SDTSanctionList::isActive,
              SDTSanctionList::setActive, "IS_ACTIVE")
          .primitiveField(Boolean.class, SDTSanctionList::isSystem,
              SDTSanctionList::setSystem, "IS_SYSTEM")
          .primitiveField(Boolean.class, SDTSanctionList::isForeign,
              SDTSanctionList::setForeign, "IS_FOREIGN")
          .build();

  /**
   * Country codes of a record are a collection of bare strings rather than objects, so they use
   * primitive metadata: a table name plus the element class, with no factory or per-field mapping.
   * RECORD attaches it through getCountryCodes and setCountryCodes.
   */
  private static final XmlPrimitiveEntityMetadata<String> RECORD_COUNTRY =
      new XmlPrimitiveEntityMetadata<>("SANCTIONS_RECORD_COUNTRY", String.class);
  /**
   * Alias rows of a record: one free-form NAME, a LOCALE and the split name parts. This metadata
   * is private and reachable only as a child of RECORD, so it has no global id of its own.
   */
  private static final XmlChildEntityMetadata<SDTSanctionListRecordAlias> RECORD_ALIAS =
      new XmlChildEntityMetadata.Builder<SDTSanctionListRecordAlias>()
          .newInstanceFactory(SDTSanctionListRecordAlias::new)
          .tableName("SANCTIONS_RECORD_ALIAS")
          .primitiveField(String.class, SDTSanctionListRecordAlias::getName,
              SDTSanctionListRecordAlias::setName, "NAME")
          .primitiveField(String.class, SDTSanctionListRecordAlias::getLocale,
              SDTSanctionListRecordAlias::setLocale, "LOCALE")
          .primitiveField(String.class, SDTSanctionListRecordAlias::getFamilyName,
              SDTSanctionListRecordAlias::setFamilyName, "FAMILY_NAME")
          .primitiveField(String.class, SDTSanctionListRecordAlias::getGivenName,
              SDTSanctionListRecordAlias::setGivenName, "GIVEN_NAME")
          .primitiveField(String.class, SDTSanctionListRecordAlias::getPatronymic,
              SDTSanctionListRecordAlias::setPatronymic, "PATRONYMIC")
          .build();
  /**
   * Same primitive pattern as RECORD_COUNTRY, here for the record's transliterated names, each
   * stored as a single String element.
   */
  private static final XmlPrimitiveEntityMetadata<String> RECORD_TRANSLITERATED_NAME =
      new XmlPrimitiveEntityMetadata<>("SANCTIONS_RECORD_TRANSLITERATED_NAME", String.class);
  /**
   * Enum metadata receives value for writing and fromValue for reading. A stored value comes back
   * as the same constant only where these two methods agree. This constant is public, so other
   * code can address the identifier-type table directly.
   */
  public static final XmlEnumEntityMetadata<SDTSanctionListRecordIdentifierType> RECORD_IDENTIFIER_TYPE =
      new XmlEnumEntityMetadata<>("SANCTIONS_RECORD_IDENTIFIER_TYPE",
          SDTSanctionListRecordIdentifierType::value, SDTSanctionListRecordIdentifierType::fromValue);
  /**
   * Person document types, referenced by RECORD_PERSON_DOC through TYPE_ID.
   */
  public static final XmlEnumEntityMetadata<SDTSanctionListRecordPersonDocumentType> PERSON_DOC_TYPE =
      new XmlEnumEntityMetadata<>("SANCTIONS_PERSON_DOC_TYPE",
          SDTSanctionListRecordPersonDocumentType::value, SDTSanctionListRecordPersonDocumentType::fromValue);
  /**
   * Record types, referenced by RECORD through its TYPE_ID column.
   */
  public static final XmlEnumEntityMetadata<SDTSanctionListRecordType> RECORD_TYPE =
      new XmlEnumEntityMetadata<>("SANCTIONS_RECORD_TYPE",
          SDTSanctionListRecordType::value, SDTSanctionListRecordType::fromValue);
  /**
   * The table name is shortened to SD, matching the stop-descriptor table below.
   * RECORD_STOP_DESCRIPTOR references this constant, so it must stay declared above that constant.
   */
  public static final XmlEnumEntityMetadata<SDTStopDescriptorClassifier> RECORD_STOP_DESCRIPTOR_CLASSIFIER =
      new XmlEnumEntityMetadata<>("SANCTIONS_RECORD_SD_CLASSIFIER",
          SDTStopDescriptorClassifier::value, SDTStopDescriptorClassifier::fromValue);
  /**
   * A stop descriptor pairs a string stored in VAL with a classifier enum reference stored in
   * CLASSIFIER_ID. The initializer names RECORD_STOP_DESCRIPTOR_CLASSIFIER by simple name. Moving
   * it above that constant is an illegal forward reference and will not compile.
   */
  private static final XmlChildEntityMetadata<SDTStopDescriptor> RECORD_STOP_DESCRIPTOR =
      new XmlChildEntityMetadata.Builder<SDTStopDescriptor>()
          .newInstanceFactory(SDTStopDescriptor::new)
          .tableName("SANCTIONS_RECORD_SD")
          .primitiveField(String.class, SDTStopDescriptor::getValue,
              SDTStopDescriptor::setValue, "VAL")
          .referenceField(SDTStopDescriptor::getClassifier, SDTStopDescriptor::setClassifier,
              "CLASSIFIER_ID", RECORD_STOP_DESCRIPTOR_CLASSIFIER)
          .build();
  /**
   * Identifier rows pair an enum type, stored as TYPE_ID against RECORD_IDENTIFIER_TYPE, with a
   * string value in VAL. Here the reference field is registered before the primitive field.
   */
  private static final XmlChildEntityMetadata<SDTSanctionListRecordIdentifier> RECORD_IDENTIFIER =
      new XmlChildEntityMetadata.Builder<SDTSanctionListRecordIdentifier>()
          .newInstanceFactory(SDTSanctionListRecordIdentifier::new)
          .tableName("SANCTIONS_RECORD_IDENTIFIER")
          .referenceField(SDTSanctionListRecordIdentifier::getType, SDTSanctionListRecordIdentifier::setType,
              "TYPE_ID", RECORD_IDENTIFIER_TYPE)
          .primitiveField(String.class, SDTSanctionListRecordIdentifier::getValue,
              SDTSanctionListRecordIdentifier::setValue, "VAL")
          .build();
  /**
   * Inclusion periods use java.sql.Date for both DATE_INCLUSION and DATE_EXCLUSION. LIST_ID
   * references LIST, whose global id is its CODE string, and the accessors carry that list code.
   */
  private static final XmlChildEntityMetadata<SDTSanctionListRecordInclusion> RECORD_INCLUSION =
      new XmlChildEntityMetadata.Builder<SDTSanctionListRecordInclusion>()
          .newInstanceFactory(SDTSanctionListRecordInclusion::new)
          .tableName("SANCTIONS_RECORD_INCLUSION")
          .primitiveField(Date.class, SDTSanctionListRecordInclusion::getDateInclusion,
              SDTSanctionListRecordInclusion::setDateInclusion, "DATE_INCLUSION")
          .primitiveField(Date.class, SDTSanctionListRecordInclusion::getDateExclusion,
              SDTSanctionListRecordInclusion::setDateExclusion, "DATE_EXCLUSION")
          .referenceField(SDTSanctionListRecordInclusion::getSanctionListCode,
              SDTSanctionListRecordInclusion::setSanctionListCode, "LIST_ID", LIST)
          .build();
  /**
   * Built with the same fields, column names and reference to LIST as RECORD_INCLUSION. It differs
   * only in entity type and table name, so the two kinds of inclusion are kept in separate tables
   * and separate record collections.
   */
  private static final XmlChildEntityMetadata<SDTSanctionListRecordInclusionFiftyPercent>
      RECORD_INCLUSION_FIFTY_PERCENT =
      new XmlChildEntityMetadata.Builder<SDTSanctionListRecordInclusionFiftyPercent>()
          .newInstanceFactory(SDTSanctionListRecordInclusionFiftyPercent::new)
          .tableName("SANCTIONS_RECORD_INCLUSION_FIFTY_PERCENT")
          .primitiveField(Date.class, SDTSanctionListRecordInclusionFiftyPercent::getDateInclusion,
              SDTSanctionListRecordInclusionFiftyPercent::setDateInclusion, "DATE_INCLUSION")
          .primitiveField(Date.class, SDTSanctionListRecordInclusionFiftyPercent::getDateExclusion,
              SDTSanctionListRecordInclusionFiftyPercent::setDateExclusion, "DATE_EXCLUSION")
          .referenceField(SDTSanctionListRecordInclusionFiftyPercent::getSanctionListCode,
              SDTSanctionListRecordInclusionFiftyPercent::setSanctionListCode, "LIST_ID", LIST)
          .build();
  /**
   * Registration dates are stored as separate year, month and day columns, each passed as
   * Integer.class, rather than as one date value.
   */
  private static final XmlChildEntityMetadata<SDTSanctionListRecordDate> RECORD_REG_DATE =
      new XmlChildEntityMetadata.Builder<SDTSanctionListRecordDate>()
          .newInstanceFactory(SDTSanctionListRecordDate::new)
          .tableName("SANCTIONS_RECORD_REG_DATE")
          .primitiveField(Integer.class, SDTSanctionListRecordDate::getYear,
              SDTSanctionListRecordDate::setYear, "DATE_YEAR")
          .primitiveField(Integer.class, SDTSanctionListRecordDate::getMonth,
              SDTSanctionListRecordDate::setMonth, "DATE_MONTH")
          .primitiveField(Integer.class, SDTSanctionListRecordDate::getDay,
              SDTSanctionListRecordDate::setDay, "DATE_DAY")
          .build();
  /**
   * Uses the same SDTSanctionListRecordDate type and column set as RECORD_REG_DATE. Only the table
   * name tells birth dates apart from registration dates, so each needs its own metadata instance
   * bound to a different record collection.
   */
  private static final XmlChildEntityMetadata<SDTSanctionListRecordDate> RECORD_BIRTH_DATE =
      new XmlChildEntityMetadata.Builder<SDTSanctionListRecordDate>()
          .newInstanceFactory(SDTSanctionListRecordDate::new)
          .tableName("SANCTIONS_RECORD_BIRTH_DATE")
          .primitiveField(Integer.class, SDTSanctionListRecordDate::getYear,
              SDTSanctionListRecordDate::setYear, "DATE_YEAR")
          .primitiveField(Integer.class, SDTSanctionListRecordDate::getMonth,
              SDTSanctionListRecordDate::setMonth, "DATE_MONTH")
          .primitiveField(Integer.class, SDTSanctionListRecordDate::getDay,
              SDTSanctionListRecordDate::setDay, "DATE_DAY")
          .build();
  /**
   * Property names differ from column names here: getCountryCode maps to COUNTRY and getValue maps
   * to ADDRESS.
   */
  private static final XmlChildEntityMetadata<SDTSanctionListRecordAddress> RECORD_ADDRESS =
      new XmlChildEntityMetadata.Builder<SDTSanctionListRecordAddress>()
          .newInstanceFactory(SDTSanctionListRecordAddress::new)
          .tableName("SANCTIONS_RECORD_ADDRESS")
          .primitiveField(String.class, SDTSanctionListRecordAddress::getCountryCode,
              SDTSanctionListRecordAddress::setCountryCode, "COUNTRY")
          .primitiveField(String.class, SDTSanctionListRecordAddress::getValue,
              SDTSanctionListRecordAddress::setValue, "ADDRESS")
          .build();
  /**
   * A person document stores series and number as strings, plus a document type referenced through
   * TYPE_ID against PERSON_DOC_TYPE.
   */
  private static final XmlChildEntityMetadata<SDTSanctionListRecordPersonDocument> RECORD_PERSON_DOC =
      new XmlChildEntityMetadata.Builder<SDTSanctionListRecordPersonDocument>()
          .newInstanceFactory(SDTSanctionListRecordPersonDocument::new)
          .tableName("SANCTIONS_RECORD_PERSON_DOC")
          .primitiveField(String.class, SDTSanctionListRecordPersonDocument::getSeries,
              SDTSanctionListRecordPersonDocument::setSeries, "DOC_SERIES")
          .primitiveField(String.class, SDTSanctionListRecordPersonDocument::getNumber,
              SDTSanctionListRecordPersonDocument::setNumber, "DOC_NUMBER")
          .referenceField(SDTSanctionListRecordPersonDocument::getType,
              SDTSanctionListRecordPersonDocument::setType, "TYPE_ID", PERSON_DOC_TYPE)
          .build();

  /**
   * Central record metadata, keyed by CODE. It references RECORD_TYPE and LIST_SOURCE and attaches
   * every private child and primitive metadata above through childrenField, so it must be declared
   * after all of them. The record's own code and the code it has in its source are separate
   * fields: CODE is the global id and SOURCE_RECORD_CODE is a plain column. BIRTH_PLACE is the
   * only primitive field registered after the children fields begin.
   */
  public static final XmlRootEntityMetadata<SDTSanctionListRecord> RECORD =
      new XmlRootEntityMetadata.Builder<SDTSanctionListRecord>()
          .newInstanceFactory(SDTSanctionListRecord::new)
          .tableName("SANCTIONS_RECORD")
          .globalUniqueIdField(String.class, SDTSanctionListRecord::getCode,
              SDTSanctionListRecord::setCode, "CODE")
          .primitiveField(String.class, SDTSanctionListRecord::getName,
              SDTSanctionListRecord::setName, "NAME")
          .primitiveField(String.class, SDTSanctionListRecord::getDescription,
              SDTSanctionListRecord::setDescription, "DESCRIPTION")
          .referenceField(SDTSanctionListRecord::getType, SDTSanctionListRecord::setType,
              "TYPE_ID", RECORD_TYPE)
          .primitiveField(String.class, SDTSanctionListRecord::getCodeInSource,
              SDTSanctionListRecord::setCodeInSource, "SOURCE_RECORD_CODE")
          .referenceField(SDTSanctionListRecord::getSource, SDTSanctionListRecord::setSource,
              "SOURCE_ID", LIST_SOURCE)
          .childrenField(SDTSanctionListRecord::getStopDescriptors,
              SDTSanctionListRecord::setStopDescriptors, RECORD_STOP_DESCRIPTOR)
          .childrenField(SDTSanctionListRecord::getCountryCodes,
              SDTSanctionListRecord::setCountryCodes, RECORD_COUNTRY)
          .childrenField(SDTSanctionListRecord::getAliases,
              SDTSanctionListRecord::setAliases, RECORD_ALIAS)
          .childrenField(SDTSanctionListRecord::getTransliteratedNames,
              SDTSanctionListRecord::setTransliteratedNames, RECORD_TRANSLITERATED_NAME)
          .childrenField(SDTSanctionListRecord::getIdentifiers,
              SDTSanctionListRecord::setIdentifiers, RECORD_IDENTIFIER)
          .childrenField(SDTSanctionListRecord::getPersonDocuments,
              SDTSanctionListRecord::setPersonDocuments, RECORD_PERSON_DOC)
          .childrenField(SDTSanctionListRecord::getInclusions,
              SDTSanctionListRecord::setInclusions, RECORD_INCLUSION)
          .childrenField(SDTSanctionListRecord::getInclusionsFiftyPercent,
              SDTSanctionListRecord::setInclusionsFiftyPercent, RECORD_INCLUSION_FIFTY_PERCENT)
          .primitiveField(String.class, SDTSanctionListRecord::getBirthPlace,
              SDTSanctionListRecord::setBirthPlace, "BIRTH_PLACE")
          .childrenField(SDTSanctionListRecord::getAddresses,
              SDTSanctionListRecord::setAddresses, RECORD_ADDRESS)
          .childrenField(SDTSanctionListRecord::getBirthDates,
              SDTSanctionListRecord::setBirthDates, RECORD_BIRTH_DATE)
          .childrenField(SDTSanctionListRecord::getRegistrationDates,
              SDTSanctionListRecord::setRegistrationDates, RECORD_REG_DATE)
          .build();

  /**
   * Consumer systems have the same shape as LIST_SOURCE: a CODE global id and a NAME column.
   * Nothing in this class references them.
   */
  public static final XmlRootEntityMetadata<SDTConsumerSystem> CONSUMER =
      new XmlRootEntityMetadata.Builder<SDTConsumerSystem>()
          .newInstanceFactory(SDTConsumerSystem::new)
          .tableName("SANCTIONS_CONSUMER_SYSTEM")
          .globalUniqueIdField(String.class, SDTConsumerSystem::getCode,
              SDTConsumerSystem::setCode, "CODE")
          .primitiveField(String.class, SDTConsumerSystem::getName,
              SDTConsumerSystem::setName, "NAME")
          .build();

  /**
   * Rules are likewise a CODE id plus NAME. Like CONSUMER, no other constant here references them.
   */
  public static final XmlRootEntityMetadata<SDTRule> RULE =
      new XmlRootEntityMetadata.Builder<SDTRule>()
          .newInstanceFactory(SDTRule::new)
          .tableName("SANCTIONS_RULE")
          .globalUniqueIdField(String.class, SDTRule::getCode,
              SDTRule::setCode, "CODE")
          .primitiveField(String.class, SDTRule::getName,
              SDTRule::setName, "NAME")
          .build();

  /**
   * The private constructor keeps the class from being instantiated, since it only exposes static
   * constants.
   */
  private SanctionsMetadata() {
  }

}
