package norvora.util.internal.rangeaware.impl;

import norvora.util.administration.fact.PropertyAdminFactory;
import norvora.util.administration.intf.PropertyAdmin;
import norvora.util.administration.struct.NewPropertyDetails;
import norvora.util.administration.struct.PropertyDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.misc.fact.GroupRangeFactory;
import norvora.util.internal.misc.intf.GroupRange;
import norvora.util.internal.misc.struct.GroupRangeDtls;
import norvora.util.internal.misc.struct.GroupRangeDtlsList;
import norvora.util.internal.properties.struct.PropertyNameDetails;
import norvora.util.internal.rangeaware.struct.InsertRangeAwareConfigKey;
import norvora.util.message.RANGEAWARE;
import norvora.util.transaction.TransactionInfo;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

/**
 * Loads range configuration from XML. The file needs exactly one Landscape element, whose value
 * becomes a property. It also needs one or more Rangevalue elements, each giving a group and range
 * number stored with an increasing insertOrder.
 */
public class RangeAwareConfiguration 
extends norvora.util.internal.rangeaware.base.RangeAwareConfiguration{
  
  //__________________________________________________________________________
    /**
   * Name of Configuration for token which need to be retrieved from each 
   * 'attribute' element.
   */
  private static final String kName = "name";
  
  //__________________________________________________________________________
  /**
   * Value of Configuration for token which need to be retrieved from each 
   * 'value' element.
   */
  private static final String kValue = "value";
  
  //__________________________________________________________________________
  /**
   * Attribute Tag of Configuration for token which need to be retrieved from 
   * each 'attribute' element.
   */
  private static final String kAttribute = "attribute";
  
 //___________________________________________________________________________
  /**
   * Group Number Tag of Configuration for token which need to be retrieved 
   * from each 'attribute' element.
   */
  private static final String kGroupNumber = "groupNumber";
  
 //___________________________________________________________________________
  /**
   * Highest allowed group number.
   */
  private static final int kMaxGroupValue = 32768;
  
 //___________________________________________________________________________
  /**
   * Lowest allowed group number.
   */
  private static final int kMinGroupValue = 3;
  
 //___________________________________________________________________________
  /**
   * Highest allowed range number.
   */
  private static final int kMaxRangeValue = 512;
  
 //___________________________________________________________________________
  /**
   * Lowest allowed range number.
   */
  private static final int kMinRangeValue = 1;
  
 //___________________________________________________________________________
  /**
   * Dynamic flag of the landscape name property.
   */
  private static final boolean kDynamicProperty = true;
  
 //___________________________________________________________________________
  /**
   * Category of the landscape name property.
   */
  private static final String kPropertyCategory = "Admin";
  
 //___________________________________________________________________________
  /**
   * Landscape element tag in the configuration file.
   */
  private static final String kLandscape = "Landscape";
  
 //___________________________________________________________________________
  /**
   * Range value element tag in the configuration file.
   */
  private static final String kRangevalue = "Rangevalue";
  
 //___________________________________________________________________________
  /**
   * Type of the landscape name property.
   */
  private static final String kType = "STRING";
  
  // ___________________________________________________________________________

  @Override
  public void insertRangeAwareConfiguration(
    final InsertRangeAwareConfigKey key
    )
  throws AppException, InformationalException {
  
    //  get the configuration file name containing the range configuration values
    String kConfigfile = key.configurationFile;
    // Existence is not checked here; a missing or unreadable file reaches the IOException handler
    // in parseAndInsertRangeAwareConfig.
    File rangeAwareConfigfile = new File(kConfigfile);
    //  Logic to parse the configuration details from xml file and then
    //  insert the configuration details in the database.
    parseAndInsertRangeAwareConfig(rangeAwareConfigfile);
    
  }
  
  /**
   * Method does the following steps.<br/>
   * 1) Parse XML file.<br/>
   * 2) Validate the landscape name.<br/>
   * 3) Insert the group and range values.<br/>
   * 4) Store the landscape name as a property.<br/>
   *
   * @param file
   *       XML file containing the range configuration.
   * @throws AppException
   *           If the file cannot be read or parsed, or its content is invalid.
   * @throws InformationalException
   *           Informational exception.
   */
private void parseAndInsertRangeAwareConfig(File file) throws AppException,
    InformationalException {
    try {
      SAXBuilder builder = new SAXBuilder();
      // do not resolve external entities
      builder.setFeature(
        "http://xml.org/sax/features/external-general-entities", false);
      builder.setFeature(
        "http://xml.org/sax/features/external-parameter-entities", false);
      Document doc = builder.build(file);
      Element root = doc.getRootElement();
      // Only direct children of the root are seen. Landscape is validated before any range rows
      // are inserted, so a bad landscape stops the run before anything is committed.
      List<Element> landscape = root.getChildren(kLandscape);
      /*Validate Landscape value*/
      validateLandscapeConfiguration(landscape);
      /*Insert group range value*/
      insertGroupRangeValuesToDatabase(root);
      /*Insert into Property table*/
      insertLandscapeProperties(landscape);
      // The rows and the property are committed together, so a bad Rangevalue commits none of them.
      TransactionInfo.getInfo().commit();
    } catch (JDOMException e) {
    System.out.println(e);
      throw new AppException(RANGEAWARE.ID_TEXT_PARSER_FAILED);
    } catch (IOException e) {
      // Any IOException, not only a missing file, is reported as ID_NO_SUCH_FILE with the file's
      // name.
      throw new AppException(RANGEAWARE.ID_NO_SUCH_FILE)
      .arg(file.getName());
    }
  }
/**
 * Insert Landscape properties
 * @param list List of landscape name
 * @throws AppException
 * @throws InformationalException
 */
private void insertLandscapeProperties(List<Element> list) 
  throws AppException, InformationalException{
    // Index 0 exists because validateLandscapeConfiguration already required exactly one Landscape
    // element.
    Element landscapeElement = list.get(0);
    String landscapeValue = landscapeElement.getChild(kValue).getText();
    PropertyAdmin propAdmin = PropertyAdminFactory.newInstance();
    PropertyNameDetails propNameDetails = new PropertyNameDetails();
    propNameDetails.name = "norvora.ctm.landscape.name";
    PropertyDetails propDetails = new PropertyDetails();
    NewPropertyDetails propertyDetails= null;
    
    try {
      propDetails = propAdmin.readPropertybyName(propNameDetails);
    } catch (AppException propNotFoundException) {
      //for any exception-- insert the valid message as
      //readPropertybyName() doesn't return a null value 
      //in case the property is not found
      propDetails.propertyID = 0;
    }
    // An existing property gets both value and default overwritten with the trimmed name;
    // otherwise a new one is added.
    if (propDetails.propertyID != 0 ) {
      //existing property
      propDetails.defaultValue = landscapeValue.trim();
      propDetails.value = landscapeValue.trim();
      propAdmin.modifyProperty(propDetails);
    }else{
      // if there is no property - instantiate a new one
      propertyDetails = new NewPropertyDetails();
      // A new property is dynamic, STRING typed, in the Admin category, with value equal to
      // default.
      propertyDetails.category=kPropertyCategory;
      propertyDetails.defaultValue = landscapeValue.trim();
      propertyDetails.dynamic = kDynamicProperty;
      propertyDetails.name = "norvora.ctm.landscape.name";
      propertyDetails.type = kType;
      propertyDetails.value = landscapeValue.trim();

      propAdmin.addProperty(propertyDetails);
    }
  }

/**
 * Check the wheather the Landscape name exists in XML file.
 * if does not exits - throw
 * @param list landscape List
 * @throws AppException when Landscape value is missing
 * @throws InformationalException
 */
private void validateLandscapeConfiguration(List<Element> list) 
  throws AppException, InformationalException{
    // Exactly one Landscape is required. None, or an empty value, gives NOT_DEFINED; two or more
    // gives MULTIPLE.
    if(list.size() < 1){
      throw new AppException(RANGEAWARE.ID_LANDSCAPE_NAME_NOT_DEFINED);
    }else if(list.size() > 1){
      throw new AppException(RANGEAWARE.ID_MULTIPLE_LANDSCAPE_NAME_DEFINED);
    }else{
      Element landscapeElement = list.get(0);
      String landscapeValue = landscapeElement.getChildText(kValue);
      if(landscapeValue == null || landscapeValue.trim().equals("")){
        throw new AppException(RANGEAWARE.ID_LANDSCAPE_NAME_NOT_DEFINED);
      }
    }
  }

/**
 * Method to insert the value in the Group_range table.
 * @param root Root element of XML file
 * @throws AppException
 * @throws InformationalException
 */
private void insertGroupRangeValuesToDatabase(Element root)
throws AppException, InformationalException{
  List<Element> rangeValueList = root.getChildren(kRangevalue);
  // At least one Rangevalue is required; each one becomes one row.
  if(rangeValueList.size() < 1){
    throw new AppException(RANGEAWARE.ID_RANGE_VALUE_NOT_DEFINED);
  }
  Iterator<Element> it = rangeValueList.iterator();
  
  GroupRange groupRangeObj = GroupRangeFactory.newInstance();
  // New rows continue after the last row readAll returns. For example, if that row has insertOrder
  // 4, two new Rangevalues get 5 and 6. An empty table starts at 1.
  GroupRangeDtlsList groupRangeDtlsList = groupRangeObj.readAll();
  int insertOrder = 1;
  if(!groupRangeDtlsList.dtls.isEmpty()){
    int lastIndex = groupRangeDtlsList.dtls.size()-1;
    insertOrder = groupRangeDtlsList.dtls.get(lastIndex).insertOrder+1;
  }
  
  while(it.hasNext()){
    Element attr = it.next();
    List<Element> attrList = attr.getChildren(kAttribute);
    validateAndInsertRangeValues(attrList,insertOrder);
    insertOrder = insertOrder +1;
  }
  
}

/**
 * Method to validate the group/range number values provided in XML file and insert
 *  into database.
 * @param attrList Consists of Group number and Range number values provide in XML file
 * @param insertOrder to calculate the order in which the range value needs to be inserted.
 * @throws AppException
 * @throws InformationalException
 */
private void validateAndInsertRangeValues(List<Element> attrList,int insertOrder) 
throws AppException,InformationalException{

  Iterator<Element> iterator = attrList.iterator();
  String groupNumber = null;
  String rangeNumber = null;
  while(iterator.hasNext()){
    Element attribute = iterator.next();
    // Any attribute whose name is not groupNumber, ignoring case, is taken as the range number; if
    // either repeats, the last one wins.
    String attrValue = attribute.getAttributeValue(kName);
    if(kGroupNumber.equalsIgnoreCase(attrValue)){
      groupNumber = attribute.getChildText(kValue);
    }else{
      rangeNumber = attribute.getChildText(kValue);
    }
  }
  /* Validate the range and group number value*/
  int gNumber = 0;
  int rNumber = 0;
    // If either number is missing, both stay 0, and the group check below rejects the row as out
    // of range.
    if(groupNumber != null && rangeNumber != null){
      try{
        gNumber = Integer.parseInt(groupNumber.trim());
        rNumber = Integer.parseInt(rangeNumber.trim());
      }catch(NumberFormatException nfe){
          throw new AppException(RANGEAWARE.ID_RANGE_VALUE_NOT_A_NUMBER);
      }
    }
  // Group must be 3 to 32768 and range 1 to 512, both inclusive; the group is checked first.
  if(gNumber < kMinGroupValue || gNumber > kMaxGroupValue){

    throw new AppException(RANGEAWARE.ID_GROUP_NUMBER_NOT_IN_RANGE);
  }else if(rNumber < kMinRangeValue|| rNumber > kMaxRangeValue){

    throw new AppException(RANGEAWARE.ID_RANGE_NUMBER_NOT_IN_RANGE);
  }else{
    GroupRange groupRangeObj = GroupRangeFactory.newInstance();
    GroupRangeDtls groupRangeDtls = new GroupRangeDtls();
    groupRangeDtls.groupNumber = gNumber;
    groupRangeDtls.rangeNumber  = rNumber;
    groupRangeDtls.insertOrder = insertOrder;
    groupRangeObj.insert(groupRangeDtls);
  }
}
}
