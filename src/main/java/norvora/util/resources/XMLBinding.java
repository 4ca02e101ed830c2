package norvora.util.resources;

import norvora.util.exception.AppException;
import norvora.util.message.INFRASTRUCTURE;

import java.io.Reader;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

/**
 * Binds XML documents to annotated classes through JAXB.
 */
public final class XMLBinding {

  /**
   * Not instantiated.
   */
  private XMLBinding() {

  }

  /**
   * Reads an XML document into an object of one of the given annotated classes.
   *
   * @param reader the document.
   * @param classes the classes the document is bound to.
   * @return the object the document holds.
   * @throws AppException RUN_ID_RUNTIME if the document cannot be bound.
   */
  public static Object unmarshal(final Reader reader, final Class<?>[] classes)
    throws AppException {

    try {
      return JAXBContext.newInstance(classes).createUnmarshaller().unmarshal(reader);
    } catch (final JAXBException e) {
      throw new AppException(INFRASTRUCTURE.RUN_ID_RUNTIME, e);
    }
  }
}
