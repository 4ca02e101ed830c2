/*
 * Tests importing server properties from an XML file that is checked against the shipped schema.
 * Each file() call writes a new, uniquely named file in the temporary directory and pairs it with
 * the schema path. property() builds one property element with a type, a category and two locales.
 * The first test commits an import and reads the result back through several admin facades. The
 * second feeds a missing file, a missing schema, invalid input and a duplicate inside a
 * rolled-back transaction.
 */
package norvora.util.internal.properties;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import norvora.util.TestHost;
import norvora.util.administration.fact.PropertyAdminFactory;
import norvora.util.administration.struct.PropertyDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.DuplicateRecordException;
import norvora.util.internal.properties.fact.PropAdminFactory;
import norvora.util.internal.properties.fact.PropDescriptionFactory;
import norvora.util.internal.properties.fact.PropertyLoaderFactory;
import norvora.util.internal.properties.struct.ImportPropertiesKey;
import norvora.util.internal.properties.struct.PropDescriptionKey;
import norvora.util.internal.properties.struct.PropertyNameAndValue;
import norvora.util.internal.properties.struct.PropertyNameDetails;
import norvora.util.message.PROPERTY;
import norvora.util.transaction.TransactionInfo;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PropertyLoaderTest {

  @TempDir
  Path dir;

  /** The shipped schema of the property file. */
  private static String schema() throws Exception {
    // The resource is converted through a URI, so the key receives a file system path.
    return new File(PropertyLoaderTest.class.getResource("/norvora/properties.xsd").toURI())
      .getPath();
  }

  private ImportPropertiesKey file(final String properties) throws Exception {
    final ImportPropertiesKey key = new ImportPropertiesKey();

    // System.nanoTime in the name keeps the files written within one test apart. Without it, a
    // later file would overwrite one that an earlier key still names.
    key.filename = Files.writeString(dir.resolve("p" + System.nanoTime() + ".xml"),
      "<properties>" + properties + "</properties>").toString();
    key.schema = schema();
    return key;
  }

  private static String property(final String name, final String attributes,
    final String children) {
    return "<property name='" + name + "' " + attributes + "><type>STRING</type>" + children
      + "<category>Test</category><locales>"
      + "<locale language='en' country='US'><display-name>" + name + " US</display-name>"
      + "<description>d</description></locale>"
      + "<locale language='fr'><display-name>" + name + " FR</display-name></locale>"
      + "</locales></property>";
  }

  private static PropertyDetails byName(final String name) throws Exception {
    final PropertyNameDetails key = new PropertyNameDetails();

    key.name = name;
    return PropertyAdminFactory.newInstance().readPropertybyName(key);
  }

  @Test
  void importedPropertiesAreListedWithTheBootstrapOnes() throws Exception {
    TestHost.begin("admin");
    // The flags ' Yes ' and '0' show that surrounding spaces and case are accepted and that 0
    // means not dynamic. test.gone is marked removed and is expected to be left out of the
    // listing.
    PropertyLoaderFactory.newInstance().importProperties(file(
      property("test.alpha", "dynamic=' Yes '", "<value>a1</value><default-value>a0</default-value>")
      + property("test.beta", "dynamic='0'", "<value>b1</value>")
      + property("test.gone", "dynamic='' removed='TRUE'", "<value>g</value>")));
    TestHost.commit();

    TestHost.begin("admin");
    final Map<String, String> listed = new HashMap<String, String>();

    for (final PropertyNameAndValue p : PropAdminFactory.newInstance().getProperties().dtls) {
      listed.put(p.name, p.value);
    }
    assertEquals("a1", listed.get("test.alpha"));
    assertEquals("b1", listed.get("test.beta"));
    assertFalse(listed.containsKey("test.gone"));
    // The listing also holds properties that existed before the import, such as the JDBC URL one.
    assertTrue(listed.containsKey(TransactionInfo.kJdbcUrlProperty));

    final PropertyDetails alpha = byName("test.alpha");
    final PropertyDetails beta = byName("test.beta");

    assertTrue(alpha.dynamic);
    // alpha keeps its explicit default a0. beta has no default-value element and is expected to
    // take its value b1 as its default.
    assertEquals("a0", alpha.defaultValue);
    assertFalse(beta.dynamic);
    assertEquals("b1", beta.defaultValue);

    final PropDescriptionKey description = new PropDescriptionKey();

    description.propertyID = alpha.propertyID;
    // The en locale with country US is stored under the identifier en_US; the fr locale, which has
    // no country, is stored under fr.
    description.localeIdentifier = "en_US";
    assertEquals("test.alpha US", PropDescriptionFactory.newInstance().read(description).displayName);
    description.localeIdentifier = "fr";
    assertEquals("test.alpha FR", PropDescriptionFactory.newInstance().read(description).displayName);
    TestHost.commit();
  }

  @Test
  void badInputIsRejectedAndAMissingFileIsSkipped() throws Exception {
    TestHost.begin("admin");
    final ImportPropertiesKey missing = file("");

    // Points the key at a file that does not exist; the import is expected to return without
    // raising anything.
    missing.filename = dir.resolve("none.xml").toString();
    PropertyLoaderFactory.newInstance().importProperties(missing);

    final ImportPropertiesKey noSchema = file(property("test.s", "dynamic='y'", "<value>s</value>"));

    // A missing schema, unlike a missing property file, fails with ID_SCHEMA_FILE_NOT_FOUND.
    noSchema.schema = dir.resolve("none.xsd").toString();
    assertEquals(PROPERTY.ID_SCHEMA_FILE_NOT_FOUND, assertThrows(AppException.class,
      () -> PropertyLoaderFactory.newInstance().importProperties(noSchema)).getCatEntry());

    // The schema rejects a dynamic flag the loader cannot read, before anything is written.
    final ImportPropertiesKey invalid = file(property("test.v", "dynamic='maybe'", "<value>v</value>"));

    assertThrows(AppRuntimeException.class,
      () -> PropertyLoaderFactory.newInstance().importProperties(invalid));

    final ImportPropertiesKey twice = file(property("test.d", "dynamic='y'", "<value>d</value>"));

    // Importing the same file twice in one transaction is expected to fail the second time with
    // DuplicateRecordException, because test.d already exists.
    PropertyLoaderFactory.newInstance().importProperties(twice);
    assertThrows(DuplicateRecordException.class,
      () -> PropertyLoaderFactory.newInstance().importProperties(twice));
    TestHost.rollback();
  }
}
