/*
 * Stores and reads back XSL templates, their versions and archived documents in one transaction
 * committed at the end. A template header with ID 7, name Letter, code LTR and latest version 2 is
 * found by name and by code. Two version rows are then inserted and listed together, and a
 * document archived under template 7 is read back by its ID.
 */
package norvora.util.internal.xml;

import static org.junit.jupiter.api.Assertions.assertEquals;

import norvora.util.TestHost;
import norvora.util.internal.xml.fact.XMLArchiveDocFactory;
import norvora.util.internal.xml.fact.XSLTemplateFactory;
import norvora.util.internal.xml.fact.XSLTemplateInstFactory;
import norvora.util.internal.xml.intf.XSLTemplate;
import norvora.util.internal.xml.intf.XSLTemplateInst;
import norvora.util.internal.xml.struct.XMLArchiveDocDtls;
import norvora.util.internal.xml.struct.XMLArchiveDocKey;
import norvora.util.internal.xml.struct.XSLTemplateDtls;
import norvora.util.internal.xml.struct.XSLTemplateInstDtls;
import norvora.util.internal.xml.struct.XSLTemplateInstReadmultiKey1;
import norvora.util.xml.struct.XSLTemplateIDCodeKey;
import norvora.util.xml.struct.XSLTemplateNameKey;

import org.junit.jupiter.api.Test;

class XSLTemplateStoreTest {

  @Test
  void templatesVersionsAndArchivedDocumentsAreStoredAndFound() throws Exception {
    TestHost.begin("admin");
    final XSLTemplate templates = XSLTemplateFactory.newInstance();
    final XSLTemplateDtls template = new XSLTemplateDtls();
    template.templateID = 7;
    template.localeIdentifier = "en";
    template.templateName = "Letter";
    template.templateIDCode = "LTR";
    // The latest version is stored as given, and reading by name returns that same value.
    template.latestVersion = 2;
    templates.insert(template);

    final XSLTemplateNameKey byName = new XSLTemplateNameKey();
    byName.templateName = "Letter";
    assertEquals(2, templates.readByName(byName).latestVersion);
    final XSLTemplateIDCodeKey byCode = new XSLTemplateIDCodeKey();
    byCode.templateIDCode = "LTR";
    assertEquals(7, templates.readByIDCode(byCode).templateID);

    final XSLTemplateInst versions = XSLTemplateInstFactory.newInstance();
    // Inserts versions 1 and 2 of template 7 in locale en with the same stylesheet body.
    for (int version = 1; version <= 2; version++) {
      final XSLTemplateInstDtls inst = new XSLTemplateInstDtls();
      inst.templateID = 7;
      inst.localeIdentifier = "en";
      inst.templateVersion = version;
      inst.document = "<xsl:stylesheet/>";
      versions.insert(inst);
    }
    final XSLTemplateInstReadmultiKey1 all = new XSLTemplateInstReadmultiKey1();
    all.templateID = 7;
    all.localeIdentifier = "en";
    // Two rows were inserted, and the second entry returned has version 2.
    assertEquals(2, versions.getAllVersionDetails(all).dtls.get(1).templateVersion);

    final XMLArchiveDocDtls doc = new XMLArchiveDocDtls();
    doc.documentID = 1;
    doc.templateID = 7;
    doc.document = "<Letter/>";
    // The archived document points at template 7 and is read back by documentID alone.
    XMLArchiveDocFactory.newInstance().insert(doc);
    final XMLArchiveDocKey docKey = new XMLArchiveDocKey();
    docKey.documentID = 1;
    assertEquals("<Letter/>", XMLArchiveDocFactory.newInstance().read(docKey).document);
    // Committing keeps these rows after the test.
    TestHost.commit();
  }
}
