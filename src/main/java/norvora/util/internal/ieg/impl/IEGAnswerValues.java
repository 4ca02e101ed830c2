package norvora.util.internal.ieg.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.message.IEG;
import norvora.util.rules.ItemBase;
import norvora.util.rules.ItemSVR_BOOLEAN;
import norvora.util.rules.ItemSVR_CHAR;
import norvora.util.rules.ItemSVR_DATE;
import norvora.util.rules.ItemSVR_DATETIME;
import norvora.util.rules.ItemSVR_DOUBLE;
import norvora.util.rules.ItemSVR_FLOAT;
import norvora.util.rules.ItemSVR_FREQUENCY;
import norvora.util.rules.ItemSVR_INT16;
import norvora.util.rules.ItemSVR_INT32;
import norvora.util.rules.ItemSVR_INT64;
import norvora.util.rules.ItemSVR_INT8;
import norvora.util.rules.ItemSVR_MONEY;
import norvora.util.rules.ItemSVR_STRING;
import norvora.util.rules.RulesParameters;
import norvora.util.type.Date;
import norvora.util.type.DateTime;
import norvora.util.type.FrequencyPattern;
import norvora.util.type.Money;

import java.util.Map;

/**
 * Contains a history of reference of all the answers to the questions in a
 * script. At the end of the script this class can be referenced to find the
 * value of a particular parameter in a script.
 * 
 */
public final class IEGAnswerValues {

  private final RulesParameters iegContext;

  /**
   * Answers are read from the map that getData() returned when this object was built. Keys are
   * answer IDs, such as the page ID and question ID joined by a dot.
   */
  private final Map<String, ItemBase> answerItems;

  /**
   * Constructor.
   * 
   * @param dtls
   *          rules parameters
   */
  public IEGAnswerValues(RulesParameters dtls) {
    iegContext = dtls;
    answerItems = dtls.getData();
  }

  /**
   * Get the value for a <b>short</b> answer.
   * 
   * If the answer ID does not correspond to an answer of this type an
   * exception is thrown.
   * 
   * @param answerID
   *          the ID of the question answered
   * @return ItemBase short
   * @throws AppException
   *           the application exception
   * @throws InformationalException
   *           the informational exception
   */
  public short getShortValue(String answerID)
      throws AppException, InformationalException {
    // Only the 8-bit and 16-bit integer types are accepted. An absent answer ID gives null, which
    // fails every instanceof check, so a missing answer raises the same ID_INCORRECT_ANSWER_TYPE
    // error as a wrong type.
    Object answerItem = answerItems.get(answerID);
    if (answerItem instanceof ItemSVR_INT8) {
      return (short) ((ItemSVR_INT8) answerItem).getValue(iegContext);
    } else if (answerItem instanceof ItemSVR_INT16) {
      return ((ItemSVR_INT16) answerItem).getValue(iegContext);
    } else {
      throw new AppException(IEG.ID_INCORRECT_ANSWER_TYPE).arg(answerID);
    }

  }

  /**
   * Get the value for an <b>int</b> answer.
   * 
   * If the answer ID does not correspond to an answer of this type an
   * exception is thrown.
   * 
   * @param answerID
   *          the ID of the question answered
   * @return int ItemBase
   * @throws AppException
   *           the application exception
   * @throws InformationalException
   *           the informational exception
   */
  public int getIntValue(String answerID)
      throws AppException, InformationalException {
    // Narrower integer types widen without loss. A 64-bit answer is rejected rather than narrowed.
    Object answerItem = answerItems.get(answerID);
    if (answerItem instanceof ItemSVR_INT32) {
      return ((ItemSVR_INT32) answerItem).getValue(iegContext);
    } else if (answerItem instanceof ItemSVR_INT16) {
      return ((ItemSVR_INT16) answerItem).getValue(iegContext);
    } else if (answerItem instanceof ItemSVR_INT8) {
      return ((ItemSVR_INT8) answerItem).getValue(iegContext);
    } else {
      throw new AppException(IEG.ID_INCORRECT_ANSWER_TYPE).arg(answerID);
    }
  }

  /**
   * Get the value for a <b>long</b> answer.
   * 
   * If the answer ID does not correspond to an answer of this type an
   * exception is thrown.
   * 
   * @param answerID
   *          the ID of the question answered
   * @return ItemBase long
   * @throws AppException
   *           the application exception
   * @throws InformationalException
   *           the informational exception
   */
  public long getLongValue(String answerID)
      throws AppException, InformationalException {
    // Every integer width is accepted, because each one fits in a long without loss.
    Object answerItem = answerItems.get(answerID);
    if (answerItem instanceof ItemSVR_INT64) {
      return ((ItemSVR_INT64) answerItem).getValue(iegContext);
    } else if (answerItem instanceof ItemSVR_INT32) {
      return ((ItemSVR_INT32) answerItem).getValue(iegContext);
    } else if (answerItem instanceof ItemSVR_INT16) {
      return ((ItemSVR_INT16) answerItem).getValue(iegContext);
    } else if (answerItem instanceof ItemSVR_INT8) {
      return ((ItemSVR_INT8) answerItem).getValue(iegContext);
    } else {
      throw new AppException(IEG.ID_INCORRECT_ANSWER_TYPE).arg(answerID);
    }
  }

  /**
   * Get the value for a <b>boolean</b> answer.
   * 
   * If the answer ID does not correspond to an answer of this type an
   * exception is thrown.
   * 
   * @param answerID
   *          the ID of the question answered
   * @return ItemBase boolean
   * @throws AppException
   *           the application exception
   * @throws InformationalException
   *           the informational exception
   */
  public boolean getBooleanValue(String answerID)
      throws AppException, InformationalException {
    Object answerItem = answerItems.get(answerID);
    // Only an exact boolean item is accepted, and no conversion from other types is attempted.
    if (!(answerItem instanceof ItemSVR_BOOLEAN)) {
      throw new AppException(IEG.ID_INCORRECT_ANSWER_TYPE).arg(answerID);
    }
    return ((ItemSVR_BOOLEAN) answerItem).getValue(iegContext);
  }

  /**
   * Get the value for a <b>char</b> answer.
   * 
   * If the answer ID does not correspond to an answer of this type an
   * exception is thrown.
   * 
   * @param answerID
   *          the ID of the question answered
   * @return ItemBase char
   * @throws AppException
   *           the application exception
   * @throws InformationalException
   *           the informational exception
   */
  public char getCharValue(String answerID)
      throws AppException, InformationalException {
    Object answerItem = answerItems.get(answerID);
    if (!(answerItem instanceof ItemSVR_CHAR)) {
      throw new AppException(IEG.ID_INCORRECT_ANSWER_TYPE).arg(answerID);
    }
    return ((ItemSVR_CHAR) answerItem).getValue(iegContext);
  }

  /**
   * Get the value for a <b>Date</b> answer.
   * 
   * If the answer ID does not correspond to an answer of this type an
   * exception is thrown.
   * 
   * @param answerID
   *          the ID of the question answered
   * @return ItemBase Date
   * @throws AppException
   *           the application exception
   * @throws InformationalException
   *           the informational exception
   */
  public Date getDateValue(String answerID)
      throws AppException, InformationalException {
    Object answerItem = answerItems.get(answerID);
    if (!(answerItem instanceof ItemSVR_DATE)) {
      throw new AppException(IEG.ID_INCORRECT_ANSWER_TYPE).arg(answerID);
    }
    return ((ItemSVR_DATE) answerItem).getValue(iegContext);
  }

  /**
   * Get the value for a <b>DateTime</b> answer.
   * 
   * If the answer ID does not correspond to an answer of this type an
   * exception is thrown.
   * 
   * @param answerID
   *          the ID of the question answered
   * @return ItemBase DateTime
   * @throws AppException
   *           the application exception
   * @throws InformationalException
   *           the informational exception
   */
  public DateTime getDateTimeValue(String answerID)
      throws AppException, InformationalException {
    Object answerItem = answerItems.get(answerID);
    if (!(answerItem instanceof ItemSVR_DATETIME)) {
      throw new AppException(IEG.ID_INCORRECT_ANSWER_TYPE).arg(answerID);
    }

    return ((ItemSVR_DATETIME) answerItem).getValue(iegContext);
  }

  /**
   * Get the value for a <b>float</b> answer.
   * 
   * If the answer ID does not correspond to an answer of this type an
   * exception is thrown.
   * 
   * @param answerID
   *          the ID of the question answered
   * @return ItemBase float
   * @throws AppException
   *           the application exception
   * @throws InformationalException
   *           the informational exception
   */
  public float getFloatValue(String answerID)
      throws AppException, InformationalException {
    // Integer answers widen to float, which can lose precision above 2^24. For example, 16,777,217
    // becomes 16,777,216.
    Object answerItem = answerItems.get(answerID);
    if (answerItem instanceof ItemSVR_FLOAT) {
      return ((ItemSVR_FLOAT) answerItem).getValue(iegContext);
    } else if (answerItem instanceof ItemSVR_INT64) {
      return ((ItemSVR_INT64) answerItem).getValue(iegContext);
    } else if (answerItem instanceof ItemSVR_INT32) {
      return ((ItemSVR_INT32) answerItem).getValue(iegContext);
    } else if (answerItem instanceof ItemSVR_INT16) {
      return ((ItemSVR_INT16) answerItem).getValue(iegContext);
    } else if (answerItem instanceof ItemSVR_INT8) {
      return ((ItemSVR_INT8) answerItem).getValue(iegContext);
    } else {
      throw new AppException(IEG.ID_INCORRECT_ANSWER_TYPE).arg(answerID);
    }
  }

  /**
   * Get the value for a <b>double</b> answer.
   * 
   * If the answer ID does not correspond to an answer of this type an
   * exception is thrown.
   * 
   * @param answerID
   *          the ID of the question answered
   * @return ItemBase double
   * @throws AppException
   *           the application exception
   * @throws InformationalException
   *           the informational exception
   */
  public double getDoubleValue(String answerID)
      throws AppException, InformationalException {
    Object answerItem = answerItems.get(answerID);
    // Money and every numeric type are accepted. A 64-bit integer above 2^53 loses precision when
    // widened to double.
    if (answerItem instanceof ItemSVR_DOUBLE) {
      return ((ItemSVR_DOUBLE) answerItem).getValue(iegContext);
    } else if (answerItem instanceof ItemSVR_FLOAT) {
      return ((ItemSVR_FLOAT) answerItem).getValue(iegContext);
    } else if (answerItem instanceof ItemSVR_MONEY) {
      return ((ItemSVR_MONEY) answerItem).getValue(iegContext).getValue();
    } else if (answerItem instanceof ItemSVR_INT64) {
      return ((ItemSVR_INT64) answerItem).getValue(iegContext);
    } else if (answerItem instanceof ItemSVR_INT32) {
      return ((ItemSVR_INT32) answerItem).getValue(iegContext);
    } else if (answerItem instanceof ItemSVR_INT16) {
      return ((ItemSVR_INT16) answerItem).getValue(iegContext);
    } else if (answerItem instanceof ItemSVR_INT8) {
      return ((ItemSVR_INT8) answerItem).getValue(iegContext);
    } else {
      throw new AppException(IEG.ID_INCORRECT_ANSWER_TYPE).arg(answerID);
    }
  }

  /**
   * Get the value for a <b>Frequency</b> answer.
   * 
   * If the answer ID does not correspond to an answer of this type an
   * exception is thrown.
   * 
   * @param answerID
   *          the ID of the question answered
   * @return ItemBase FrequencyPattern
   * @throws AppException
   *           the application exception
   * @throws InformationalException
   *           the informational exception
   */
  public FrequencyPattern getFrequencyValue(String answerID)
      throws AppException, InformationalException {
    Object answerItem = answerItems.get(answerID);
    if (!(answerItem instanceof ItemSVR_FREQUENCY)) {
      throw new AppException(IEG.ID_INCORRECT_ANSWER_TYPE).arg(answerID);
    }
    return ((ItemSVR_FREQUENCY) answerItem).getValue(iegContext);
  }

  /**
   * Get the value for a <b>String</b> answer.
   * 
   * If the answer ID does not correspond to an answer of this type an
   * exception is thrown.
   * 
   * @param answerID
   *          the ID of the question answered
   * @return ItemBase String
   * @throws AppException
   *           the application exception
   * @throws InformationalException
   *           the informational exception
   */
  public String getStringValue(String answerID)
      throws AppException, InformationalException {
    Object answerItem = answerItems.get(answerID);
    if (!(answerItem instanceof ItemSVR_STRING)) {
      throw new AppException(IEG.ID_INCORRECT_ANSWER_TYPE).arg(answerID);
    }

    return ((ItemSVR_STRING) answerItem).getValue(iegContext);
  }

  /**
   * Get the value for a <b>money</b> answer.
   * 
   * If the answer ID does not correspond to an answer of this type an
   * exception is thrown.
   * 
   * @param answerID
   *          the ID of the question answered
   * @return ItemBase Money
   * @throws AppException
   *           the application exception
   * @throws InformationalException
   *           the informational exception
   */
  public Money getMoneyValue(String answerID)
      throws AppException, InformationalException {
    Object answerItem = answerItems.get(answerID);
    if (!(answerItem instanceof ItemSVR_MONEY)) {
      throw new AppException(IEG.ID_INCORRECT_ANSWER_TYPE).arg(answerID);
    }
    return ((ItemSVR_MONEY) answerItem).getValue(iegContext);
  }

}
