package norvora.util.internal.ieg.impl;

import antlr.collections.AST;

import norvora.util.administration.fact.CodeTableAdminFactory;
import norvora.util.administration.intf.CodeTableAdmin;
import norvora.util.common.domain.Domain;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.ieg.dataaccess.impl.QuestionGroupCache;
import norvora.util.internal.ieg.domain.impl.ClientDomains;
import norvora.util.internal.ieg.impl.definition.IEGExpression;
import norvora.util.internal.ieg.impl.utility.TextUtil;
import norvora.util.message.IEG;
import norvora.util.rules.ItemBase;
import norvora.util.rules.ItemGroupGlobals;
import norvora.util.rules.ItemSVR_BOOLEAN;
import norvora.util.rules.ItemSVR_CHAR;
import norvora.util.rules.ItemSVR_DATE;
import norvora.util.rules.ItemSVR_DATETIME;
import norvora.util.rules.ItemSVR_DOUBLE;
import norvora.util.rules.ItemSVR_FLOAT;
import norvora.util.rules.ItemSVR_INT16;
import norvora.util.rules.ItemSVR_INT32;
import norvora.util.rules.ItemSVR_INT64;
import norvora.util.rules.ItemSVR_INT8;
import norvora.util.rules.ItemSVR_MONEY;
import norvora.util.rules.ItemSVR_STRING;
import norvora.util.rules.Loader;
import norvora.util.rules.codefilter.RDOMetaDataCollector;
import norvora.util.rules.editor.data.DataItem;
import norvora.util.rules.functor.FunctorMetaData;
import norvora.util.rules.functor.FunctorXMLUtil;
import norvora.util.rules.grammar.JavaTokenTypes;

import java.util.List;

/**
 * These are static helpers that map domain definitions and IEG expressions to SVR type names and
 * to typed rule items.
 */
@SuppressWarnings( "deprecation" )
public final class DataItemUtil implements JavaTokenTypes {

  /**
   * Private constructor, the class only has static methods.
   */
  private DataItemUtil() {
    /* Empty */
  }

  /**
   * Return an reportable object which will be used to report value for given domain
   * definition.
   * 
   * @param domainDefName
   *          Domain definition name for the value.
   * @param value
   *          The value to be reported.
   * @param name
   *          The name of the item.
   * 
   * @return An object which can be reported.
   * 
   * @throws AppException
   *           Generic exception.
   * @throws InformationalException
   *           Generic informational.
   */
  public static ItemBase getValueAsObject( final String domainDefName,
    final String value, final String name ) throws AppException,
    InformationalException {

    final Loader loader = ItemGroupGlobals.getEmptyLoader();

    // Dispatch is on the root domain name, so a domain derived from SVR_MONEY builds a money item.
    final String defType = getDomainDefinitionType(domainDefName);

    if ( defType.equals("SVR_STRING") ) {

      return getString(loader, value, name);

    } else if ( defType.equals("SVR_BOOLEAN") ) {

      return getBoolean(loader, value, name);

    } else if ( defType.equals("SVR_CHAR") ) {

      return getChar(loader, value, name);

    } else if ( defType.equals("SVR_DATE") ) {

      return getDate(loader, value, name);

    } else if ( defType.equals("SVR_DATETIME") ) {

      return getDateTime(loader, value, name);

    } else if ( defType.equals("SVR_DOUBLE") ) {

      return getDouble(loader, value, name);

    } else if ( defType.equals("SVR_FLOAT") ) {

      return getFloat(loader, value, name);

    } else if ( defType.equals("SVR_INT8") ) {

      return getInt8(loader, value, name);

    } else if ( defType.equals("SVR_INT16") ) {

      return getInt16(loader, value, name);

    } else if ( defType.equals("SVR_INT32") ) {

      return getInt32(loader, value, name);

    } else if ( defType.equals("SVR_INT64") ) {

      return getInt64(loader, value, name);

    } else if ( defType.equals("SVR_MONEY") ) {

      return getMoney(loader, value, name);

    } else {

      // Root types that have no builder here are reported with the domain definition name, not the
      // root type.
      throw new AppException(IEG.ID_INVALID_DATATYPE).arg(domainDefName);

    }

  }

  /**
   * Maps an adaptor class name to the name of the matching SVR type.
   * 
   * @param adaptorType
   *          The class name of the adaptor.
   * 
   * @return The SVR type name, or null if the adaptor type is not known.
   */
  private static String getAdaptorTypeAsValue( String adaptorType ) {

    // These are full class names of nested Adaptor classes, where '$' marks nesting. The integer
    // and long adaptors map to SVR_INT and SVR_LONG, which getValueAsObject does not accept.
    if ( adaptorType.equals("norvora.util.rules.functor.Adaptor$DoubleAdaptor") ) {
      return "SVR_DOUBLE";
    } else if ( adaptorType.equals("norvora.util.rules.functor.Adaptor$IntegerAdaptor") ) {
      return "SVR_INT";
    } else if ( adaptorType.equals("norvora.util.rules.functor.Adaptor$LongAdaptor") ) {
      return "SVR_LONG";
    } else if ( adaptorType.equals("norvora.util.rules.functor.Adaptor$BooleanAdaptor") ) {
      return "SVR_BOOLEAN";
    } else if ( adaptorType.equals("norvora.util.rules.functor.Adaptor$DateAdaptor") ) {
      return "SVR_DATE";
    } else if ( adaptorType.equals("norvora.util.rules.functor.Adaptor$DateTimeAdaptor") ) {
      return "SVR_DATETIME";
    } else if ( adaptorType.equals("norvora.util.rules.functor.Adaptor$StringAdaptor") ) {
      return "SVR_STRING";
    } else
      return null;
  }

  /**
   * Returns the SVR type name that the expression evaluates to, determined
   * from the head node of the parsed expression.
   * 
   * @param expressionString
   *          The expression text.
   * 
   * @return The SVR type name, or null if it cannot be determined.
   */
  public static String getIEGExpressionReturnType( String expressionString )
    throws AppException, InformationalException {

    // The expression is parsed again on every call, and only the first child of the parsed tree
    // decides the type.
    IEGExpression expression =
      new IEGExpression(expressionString);

    AST expressionTree = expression.parse();

    AST headNode = expressionTree.getFirstChild();

    FunctorMetaData metaData;
    switch ( headNode.getType() ) {

    // functor
      case 13:
      case 14:
      case 20:
        // Custom functions are looked up under "CustomFunction" plus the node text, so a node
        // "sum" looks up "CustomFunctionsum".
        metaData = FunctorXMLUtil
          .getInstance()
          .getMetaDataForFunctor("CustomFunction" +
            headNode.getText());
        return getAdaptorTypeAsValue(metaData.getReturns());
      // Both of these node types always yield SVR_STRING.
      case 32:
      case 37:
        return "SVR_STRING";

      // literal double
      case 36:
        return "SVR_DOUBLE";

      // literal boolean
      case 23:
        return "SVR_BOOLEAN";

      // literal int
      case 35:
        return "SVR_INT";

      case 38:
        return "SVR_CHAR";

      case 33:
        return "SVR_DATE";

      case 34:
        // The first token names the container and the second names the item. Fewer than two tokens
        // throws IndexOutOfBoundsException.
        List<String> tokens =
          TextUtil.parseExpression(headNode.getText(), false);
        String containerName = tokens.get(0);
        String itemName = tokens.get(1);
        // check if the entity is question id
        try {
          QuestionGroup group =
            QuestionGroupCache.getInstance().getQuestionGroup(containerName);

          String expectedType = group.getQuestion(itemName).getExpectedAnswerType();

          // A question's expected answer type is reduced to its root domain name, the same way
          // getDomainDefinitionType does it.
          return ClientDomains.getDomain(expectedType).getRootDomain().getName();
        } catch (AppException ae) {
          // Only an unknown question group falls back to looking up a data item, and that lookup
          // uses the whole node text.
          if (ae.getCatEntry().equals(
            IEG.ID_UNKNOWN_QUESTION_GROUP)) {
            // check if the data entity is rdo data item
            DataItem dataItem =
              RDOMetaDataCollector.getInstance().getDataItem(headNode.getText());

            return dataItem.getType();
          }
          throw ae;
        }
        // any other failure is rethrown to the caller

      case 19:
        // The function name comes from the first child's text, not from the head node itself.
        metaData = FunctorXMLUtil.getInstance().getMetaDataForFunctor(
          "CustomFunction" +
            headNode.getFirstChild().getText());
        return getAdaptorTypeAsValue(metaData.getReturns());

      default:
        // Unrecognised node types yield null, so callers must handle a null type.
        return null;
    }

  }

  /**
   * Get the root domain name of the domain definition.
   * 
   * @param domainDefName
   *          The xdf name of the domain definition.
   * 
   * @return The root domain name, or SVR_STRING for a code table name.
   */
  private static String getDomainDefinitionType( final String domainDefName )
    throws AppException, InformationalException {

    Domain domain = null;

    try {
      domain = ClientDomains.getDomain(domainDefName);
    } catch (AppException e) {
      // A domain that fails to initialise is treated as a string only when the name is a code
      // table. Every other failure is rethrown.
      if (e.getCatEntry().equals(IEG.ID_DOMAIN_INITIALIZATION_FAILED)
        && isCodeTableName(domainDefName)) {
        return "SVR_STRING";
      } else {
        throw e;
      }
    }

    return domain.getRootDomain().getName();
  }

  /**
   * Check if the domainDefName is codetable or not.
   * 
   * @param domainDefName
   *          The domainDefName to be checked.
   * 
   * @return true if the given name is codetable name, otherwise return false.
   */
  public static boolean isCodeTableName( final String domainDefName )
    throws AppException, InformationalException {

    // Existence is probed by listing the table's items, and any AppException from that call counts
    // as not a code table.
    CodeTableAdmin codeTableAdminObj = CodeTableAdminFactory.newInstance();

    try {
      codeTableAdminObj.listAllItems(domainDefName);
    } catch (AppException ae) {
      return false;
    }

    return true;
  }

  /**
   * Return a string item holding the value.
   * 
   * @param value
   *          The string value.
   * 
   * @return The ItemSVR_STRING item.
   */
  private static ItemBase getString( final Loader loader, final String value,
    final String name ) throws AppException, InformationalException {

    ItemSVR_STRING st = new ItemSVR_STRING(name, "IEG string value",
      "SVR_STRING", loader, "", true, true, null);

    // A null value leaves the item unset, while "" is stored as given.
    if ( value != null ) {

      st.setStringValue(null, value);

    }

    return st;

  }

  /**
   * Return a boolean item holding the value.
   * 
   * @param value
   *          The boolean value.
   * 
   * @return The ItemSVR_BOOLEAN item.
   */
  private static ItemBase getBoolean( final Loader loader, final String value,
    final String name ) throws AppException, InformationalException {

    ItemSVR_BOOLEAN bo = new ItemSVR_BOOLEAN(name, "IEG boolean value",
      "SVR_BOOLEAN", loader, "", true, true, null);

    if ( value != null ) {

      bo.setStringValue(null, value);

    }

    return bo;

  }

  /**
   * Return a char item holding the value.
   * 
   * @param value
   *          The char value.
   * 
   * @return The ItemSVR_CHAR item.
   */
  private static ItemBase getChar( final Loader loader, final String value,
    final String name ) throws AppException, InformationalException {

    ItemSVR_CHAR charItem = new ItemSVR_CHAR(name, "IEG char value",
      "SVR_CHAR", loader, "", true, true, null);

    if ( value != null ) {

      charItem.setStringValue(null, value);

    }

    return charItem;

  }

  /**
   * Return a date item holding the value; an empty value is not set.
   * 
   * @param value
   *          The date value.
   * 
   * @return The ItemSVR_DATE item.
   */
  private static ItemBase getDate( final Loader loader, final String value,
    final String name ) throws AppException, InformationalException {

    ItemSVR_DATE date = new ItemSVR_DATE(name, "IEG date value", "SVR_DATE",
      loader, "", true, true, null);

    // For dates an empty string is treated like null and leaves the value unset. The other
    // builders, apart from date time, pass "" through.
    if ( value != null && !value.equals("") ) {

      date.setStringValue(null, value);

    }

    return date;

  }

  /**
   * Return a date time item holding the value; an empty value is not set.
   * 
   * @param value
   *          The date time value.
   * 
   * @return The ItemSVR_DATETIME item.
   */
  private static ItemBase getDateTime( final Loader loader,
    final String value, final String name ) throws AppException,
    InformationalException {

    ItemSVR_DATETIME date =
      new ItemSVR_DATETIME(name,
        "IEG date time value", "SVR_DATETIME", loader, "",
        true, true, null);

    // The same rule applies here: null and "" both leave the date time unset.
    if ( value != null && !value.equals("") ) {

      date.setStringValue(null, value);

    }

    return date;

  }

  /**
   * Return a double item holding the value.
   * 
   * @param value
   *          The double value.
   * 
   * @return The ItemSVR_DOUBLE item.
   */
  private static ItemBase getDouble( final Loader loader, final String value,
    final String name ) throws AppException, InformationalException {

    ItemSVR_DOUBLE dl = new ItemSVR_DOUBLE(name, "IEG double value",
      "SVR_DOUBLE", loader, "", true, true, null);

    // For numeric types "" is passed to setStringValue unchanged, unlike the date builders.
    if ( value != null ) {

      dl.setStringValue(null, value);

    }

    return dl;

  }

  /**
   * Return a float item holding the value.
   * 
   * @param value
   *          The float value.
   * 
   * @return The ItemSVR_FLOAT item.
   */
  private static ItemBase getFloat( final Loader loader, final String value,
    final String name ) throws AppException, InformationalException {

    ItemSVR_FLOAT fl = new ItemSVR_FLOAT(name, "IEG float value", "SVR_FLOAT",
      loader, "", true, true, null);

    if ( value != null ) {

      fl.setStringValue(null, value);

    }

    return fl;

  }

  /**
   * Return an int8 item holding the value.
   * 
   * @param value
   *          The int8 value.
   * 
   * @return The ItemSVR_INT8 item.
   */
  private static ItemBase getInt8( final Loader loader, final String value,
    final String name ) throws AppException, InformationalException {

    ItemSVR_INT8 int8Item = new ItemSVR_INT8(name, "IEG int8 value",
      "SVR_INT8", loader, "", true, true, null);

    if ( value != null ) {

      int8Item.setStringValue(null, value);

    }

    return int8Item;

  }

  /**
   * Return an int16 item holding the value.
   * 
   * @param value
   *          The int16 value.
   * 
   * @return The ItemSVR_INT16 item.
   */
  private static ItemBase getInt16( final Loader loader, final String value,
    final String name ) throws AppException, InformationalException {

    ItemSVR_INT16 int16Item =
      new ItemSVR_INT16(name, "IEG int16 value",
        "SVR_INT16", loader, "", true, true, null);

    if ( value != null ) {

      int16Item.setStringValue(null, value);

    }

    return int16Item;

  }

  /**
   * Return an int32 item holding the value.
   * 
   * @param value
   *          The int32 value.
   * 
   * @return The ItemSVR_INT32 item.
   */
  private static ItemBase getInt32( final Loader loader, final String value,
    final String name ) throws AppException, InformationalException {

    ItemSVR_INT32 int32Item =
      new ItemSVR_INT32(name, "IEG int32 value",
        "SVR_INT32", loader, "", true, true, null);

    if ( value != null ) {

      int32Item.setStringValue(null, value);

    }

    return int32Item;

  }

  /**
   * Return an int64 item holding the value.
   * 
   * @param value
   *          The int64 value.
   * 
   * @return The ItemSVR_INT64 item.
   */
  private static ItemBase getInt64( final Loader loader, final String value,
    final String name ) throws AppException, InformationalException {

    ItemSVR_INT64 int64Item =
      new ItemSVR_INT64(name, "IEG int64 value",
        "SVR_INT64", loader, "", true, true, null);

    if ( value != null ) {

      int64Item.setStringValue(null, value);

    }

    return int64Item;

  }

  /**
   * Return a money item holding the value.
   * 
   * @param value
   *          The money value.
   * 
   * @return The ItemSVR_MONEY item.
   */
  private static ItemBase getMoney( final Loader loader, final String value,
    final String name ) throws AppException, InformationalException {

    ItemSVR_MONEY money =
      new ItemSVR_MONEY(name, "IEG money value",
        "SVR_MONEY", loader, "", true, true, null);

    if ( value != null ) {

      money.setStringValue(null, value);

    }

    return money;

  }

}
