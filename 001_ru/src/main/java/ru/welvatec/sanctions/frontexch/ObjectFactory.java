package ru.welvatec.sanctions.frontexch;

import jakarta.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java element interface generated in the ru.welvatec.sanctions.frontexch package.
 * <p>An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content. The Java representation of XML content can consist of schema derived interfaces and classes representing the binding of schema type definitions, element declarations and model groups.  Factory methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

  /**
   * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: ru.welvatec.sanctions.frontexch
   * 
   */
  public ObjectFactory() {
  }

  /**
   * Create an instance of {@link SDTFrontPackageInfo }
   * 
   */
  public SDTFrontPackageInfo createSDTFrontPackageInfo() {
    // Each call returns a new object with all four fields null.
    return new SDTFrontPackageInfo();
  }

  /**
   * Create an instance of {@link SDTFrontConfig }
   * 
   */
  public SDTFrontConfig createSDTFrontConfig() {
    // A new config whose seven lists start empty. The @XmlRegistry lets JAXB find both root
    // classes through this factory.
    return new SDTFrontConfig();
  }

}
