package norvora.util.internal.security.impl;

import norvora.util.common.tab.ConfigurationException;
import norvora.util.common.tab.TabConfigAccess;
import norvora.util.common.tab.TabConfigAccessFactory;
import norvora.util.exception.LocalisableString;
import norvora.util.internal.tab.impl.DatabaseResourceStoreHandler;
import norvora.util.message.INFRASTRUCTURE;
import norvora.util.resources.StringUtil;
import norvora.util.resources.Trace;
import norvora.util.security.NorvoraSecurity;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * This class determines the application context for the user.
 *
 */
public final class ApplicationUserContext {

  /**
   * Private constructor.
   */
  private ApplicationUserContext() {

  }

  /**
   * Gets the application context for the user. The context is first retrieved
   * from {@link NorvoraSecurity}. If not found, then it would be obtained from
   * TAB and stored in {@link NorvoraSecurity}.
   *
   * @param userName
   *          Name of the user
   * @param applicationCode
   *          Code of the application
   *
   * @return Application context
   */
  public static String getUserContext(String userName,
    String applicationCode) {

    // Lookup order: the user's stored context, then the application context. Only a non-empty
    // result is stored for the user.
    String context = NorvoraSecurity.getUserContext(userName);
    if (StringUtil.isNullOrEmpty(context)) {
      context = getApplicationContext(applicationCode);
      if (!StringUtil.isNullOrEmpty(context)) {
        // Empty results are not stored, so the next call repeats the lookup.
        NorvoraSecurity.addUserContext(userName, context);
      }
    }
    // May be null or empty when no context is found anywhere.
    return context;
  }

  /**
   * Gets the context for the application. The context is first retrieved
   * from {@link NorvoraSecurity}. If not found, then it would be obtained from
   * TAB and stored in {@link NorvoraSecurity}.
   *
   * @param applicationCode
   *          Code of the application
   *
   * @return Application context
   */
  public static String getApplicationContext(String applicationCode) {

    // The stored application context is used first; the view configuration is read only when it is
    // null or empty.
    String context = NorvoraSecurity.getApplicationContext(applicationCode);
    if (StringUtil.isNullOrEmpty(context)) {
      context = getContextFromApplicationView(applicationCode);
      if (!StringUtil.isNullOrEmpty(context)) {
        // Only a non-empty context is stored, so a missing one is looked up again on the next
        // call.
        NorvoraSecurity.addApplcationContext(applicationCode, context);
      }
    }
    return context;
  }

  /**
   * Gets the application context from application view. The context is fetched
   * from TAB.
   *
   * @param applicationCode
   *          Code of the application
   *
   * @return Application context
   */
  private static String getContextFromApplicationView(String applicationCode) {

    String context = null;
    // The application view configuration is read through a database-backed resource store handler.
    TabConfigAccess configAccess = TabConfigAccessFactory.getInstance(
      new DatabaseResourceStoreHandler());
    Document document = null;
    try {
      document = configAccess.getApplicationViewConfig(applicationCode);
      context = getContextFromDocument(document);
      // The outcome is logged only at verbose trace level; null and empty contexts share the
      // unavailable message.
      if (Trace.atLeast(Trace.kTraceVerbose)) {
        LocalisableString localisableString;
        if (StringUtil.isNullOrEmpty(context)) {
          localisableString = new LocalisableString(
            INFRASTRUCTURE.LOG_ID_APPLICATION_CONTEXT_UNAVAILABLE);
          localisableString.arg(applicationCode);
        } else {
          localisableString = new LocalisableString(
            INFRASTRUCTURE.LOG_ID_APPLICATION_CONTEXT_INFORMATION);
          localisableString.arg(context);
          localisableString.arg(applicationCode);
        }
        Trace.kTopLevelLogger.info(localisableString.getMessage());
      }
    } catch (ConfigurationException e) {
      // A configuration access failure is logged at info level and yields a null context instead
      // of an exception.
      LocalisableString localisableString = new LocalisableString(
        INFRASTRUCTURE.LOG_ID_APP_CONFIGURATION_ACCESS_ERROR);
      localisableString.arg(applicationCode);
      Trace.kTopLevelLogger.info(localisableString.getMessage());
    }
    return context;
  }

  /**
   * Gets the context from the document.
   *
   * @param document
   *          Document containing the application view
   *
   * @return Context of the application
   */
  private static String getContextFromDocument(Document document) {

    String context = null;
    // Only the first ac:application element is read; with none, the context stays null. A missing
    // attribute gives an empty string, which callers treat as no context.
    // The reader gives no document for an application without a view configuration.
    NodeList nList = document == null ? null : document.getElementsByTagName(kApplicationElement);
    if (nList != null && nList.getLength() > 0) {
      Element applNode = (Element) nList.item(0);
      context = applNode.getAttribute(kContextAttribute);
    }
    return context;
  }

  /**
   * The name of the context attribute in the application configuration. This
   * contains the context for the application.
   */
  private static final String kContextAttribute = "context";

  /**
   * The name of the element of the application configuration containing the
   * application properties.
   */
  private static final String kApplicationElement = "ac:application";
}
