package norvora.util.rules;

import norvora.util.exception.CatEntry;

/**
 * Messages of the rules engine and rule set access.
 *
 * <p>Message catalog RULES: each constant is a message identifier; texts come from
 * {@link norvora.util.message.MessageCatalog}.
 */
public enum RULES implements CatEntry {

  ID_DATAITEM_MISSING,
  ID_DATA_GROUP_PREINITIALIZED,
  ID_DIVISION_BY_ZERO,
  ID_INCOMPATIBLE_OPERAND_TYPE,
  ID_INVALID_ITEM_VALUE,
  ID_RULESET_ALREADY_EXISTS,
  ID_RULES_ACCESS_XML_COVERSION,
  ID_RULES_EXPRESSION_PARSING_ERROR,
  ID_RULES_XML_BUILD,
  ID_UNKNOWN_FUNCTION,
  ID_UNKNOWN_RULESET;

  /**
   * Returns the entry's text without arguments in the default locale.
   *
   * @return the message text.
   */
  @Override
  public String toString() {
    return getMessageText();
  }
}
