package norvora.util.internal.ieg.impl;

import norvora.util.exception.AppException;
import norvora.util.message.IEG;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;

import org.exolab.castor.mapping.Mapping;
import org.exolab.castor.mapping.MappingException;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.xml.sax.InputSource;

/**
 * Singleton class responsible for marshalling and unmarshalling IEGModelObjects
 * to/from XML.
 * 
 *
 */
public final class XMLBinding {

  /**
   * Name of mapping file for marshalling.
   */
  private static final String kMarshallMappingFileName = "IEGMarshall.xml"; //$NON-NLS-1$

  /**
   * Name of mapping file for unmarshalling.
   */
  private static final String kUnmarshallMappingFileName = "IEGUnmarshall.xml"; //$NON-NLS-1$

  /**
   * The only instance of this class.
   */
  private static XMLBinding stXMLBinding;

  /**
   * For unmarshalling. ThreadLocal for reducing lock contention on concurrent call
   * within same JVM. Thread Safe.
   */
  private static ThreadLocal<Unmarshaller> stUnmarshallerTL = new ThreadLocal<Unmarshaller>();

  /**
   * For marshalling. ThreadLocal for reducing lock contention on concurrent call
   * within same JVM. Thread Safe.
   */
  private static ThreadLocal<Mapping> stMarshallMappingTL = new ThreadLocal<Mapping>();
 

  /**
   * Private constructor
   */
  private XMLBinding() {

    // Prevent instantiation
  }

  /**
   * Gets the singleton instance
   * 
   * @return <code>XMLBinding</code> The only instance of this class.
   */
  public synchronized static XMLBinding getInstance() {

    // Synchronized lazy creation. The instance holds no state of its own; the cached mapping and
    // unmarshaller live in static thread-locals.
    if (stXMLBinding == null) {
      stXMLBinding = new XMLBinding();
    }
    return stXMLBinding;
  }

  /**
   * Marshalls the specified object to XML.
   * 
   * @param object The <code>Object</code> to marshall.
   * 
   * @return <code>String</code> The marshalled object as an XML string.
   * 
   * @throws AppException
   */
  public String getMarshalledObject(final Object object) throws AppException {

    try {

      // The marshalling Mapping is loaded once per thread and reused. If loading throws, nothing
      // is stored, so the next call on that thread tries again.
      Mapping marshallMapping = stMarshallMappingTL.get();

      if (marshallMapping == null) {

        marshallMapping = new Mapping();

        marshallMapping.loadMapping(getClass().getClassLoader()
          .getResource(kMarshallMappingFileName));

        stMarshallMappingTL.set(marshallMapping);

      }

      final StringWriter writer = new StringWriter();

      // A new Marshaller is needed on every call because it is bound to this call's StringWriter.
      final Marshaller marshaller = new Marshaller(writer);

      marshaller.setMapping(marshallMapping);

      marshaller.marshal(object);

      return writer.toString();

    } catch (final IOException e) {

      // IOException and MappingException both come from loading the mapping file. Marshal failures
      // below map to ID_MARSHALL_ERROR without the message argument that unmarshal errors carry.
      throw new AppException(IEG.ID_XML_MAPPING, e);

    } catch (final MappingException e) {

      throw new AppException(IEG.ID_XML_MAPPING, e);

    } catch (final ValidationException e) {

      throw new AppException(IEG.ID_MARSHALL_ERROR, e);

    } catch (final MarshalException e) {

      throw new AppException(IEG.ID_MARSHALL_ERROR, e);

    }

  }

  /**
   * Unmarshalls an XML document and return an Object.
   * 
   * @param reader Contains source XML.
   * 
   * @return <code>Object</code> The unmarshalled document.
   * 
   * @throws AppException
   * 
   */
  public Object getUnMarshalledObject(final Reader reader)
    throws AppException {

    try {

      // Here the whole Unmarshaller is cached per thread, so its mapping and validation setting
      // are reused for every document that thread reads.
      Unmarshaller unmarshaller = stUnmarshallerTL.get();

      if (unmarshaller == null) {

        final Mapping unmarshallMapping = new Mapping();

        unmarshallMapping.loadMapping(this.getClass().getClassLoader()
          .getResource(kUnmarshallMappingFileName));

        unmarshaller = new Unmarshaller(unmarshallMapping);

        // With validation on, a document that fails validation ends as ID_UNMARSHALL_ERROR rather
        // than yielding a partly built object.
        unmarshaller.setValidation(true);

        stUnmarshallerTL.set(unmarshaller);

      }

      return unmarshaller.unmarshal(new InputSource(reader));

    } catch (final IOException e) {

      throw new AppException(IEG.ID_XML_MAPPING, e);

    } catch (final MappingException e) {

      throw new AppException(IEG.ID_XML_MAPPING, e);

    } catch (final MarshalException e) {

      // The exception's localized message is passed as a message argument so the reported error
      // says what was wrong with the XML.
      throw new AppException(IEG.ID_UNMARSHALL_ERROR, e).arg(e
        .getLocalizedMessage());
    } catch (final ValidationException e) {

      throw new AppException(IEG.ID_UNMARSHALL_ERROR, e).arg(e
        .getLocalizedMessage());
    }

  }

}
