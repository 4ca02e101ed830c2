package norvora.util.message;

import norvora.util.exception.CatEntry;

/**
 * Messages of the framework infrastructure (data access, key server, deferred processing,
 * security, code tables, tab configuration and resources).
 *
 * <p>Message catalog INFRASTRUCTURE: each constant is a message identifier; texts come from
 * {@link MessageCatalog}.
 */
public enum INFRASTRUCTURE implements CatEntry {

  AUTORECOVERY_DELETE_RECORD_NOT_FOUND,
  AUTORECOVERY_INSERT_EXISTING_RECORD_FOUND_ERROR,
  CANNOT_INSTANTIATE_STATE_LOADER,
  CHECK_CRYPTO_UPGRADE_PASSWORD_VALIDATION,
  DYNAMIC_EVIDENCE_COMPONENT_NOT_ENABLED,
  DYNAMIC_ITEM_STATE_MODIFIED_MULTIPLE_TIMES,
  DYNAMIC_ITEM_STATE_MODIFIED_MULTIPLE_TIMES_ERROR,
  ID_CODETABLE_HIERARCHY_BOM_CODETABLE_DOES_NOT_EXIST,
  ID_ERR_DP_ENACTMENT,
  ID_ERR_DP_ENACTMENT_SERVICE,
  ID_ERR_DP_ERROR_HANDLER,
  ID_ERR_DP_METHOD,
  ID_ERR_UNREADABLE_MESSAGE,
  ID_FID_ALREADY_LINKED,
  ID_FID_NOT_FOUND,
  ID_NO_APPLICATION_DEFINED,
  ID_NO_APPLICATION_FOUND,
  ID_NO_CHILD_TABLE,
  ID_NO_GROUP_NAME,
  ID_NO_PARENT_CODE,
  ID_NO_ROLE_NAME,
  ID_NO_SUCH_TABLE,
  ID_SECURITY_ROLE_IN_USE,
  ID_SID_ALREADY_LINKED,
  ID_SID_NOT_FOUND,
  ID_UNHANDLED,
  ID_USER_TYPE_UNKNOWN,
  INFO_ID_LOG_ATTEMPTS_EXPIRING,
  INFO_ID_PASSWORD_EXPIRING,
  INVALID_KEY_SERVER_CACHE_SIZE,
  LAZY_LOADING_TREE_ERROR,
  LOG_GROUP_RANGE_EXHAUST_NOTIFICATION,
  LOG_GROUP_RANGE_REDUCED_ENTRIES,
  LOG_GROUP_RANGE_WRONG_ORDER,
  LOG_GROUP_TWO_RESERVED_FOR_NORVORA_SUPPORT,
  LOG_GROUP_VALID_ENTRIES,
  LOG_ID_APPLICATION_CONTEXT_INFORMATION,
  LOG_ID_APPLICATION_CONTEXT_UNAVAILABLE,
  LOG_ID_APP_CONFIGURATION_ACCESS_ERROR,
  LOG_ID_CANNOT_ACCESS_TABLE,
  LOG_ID_DUPLICATE_APP_RESOURCE,
  LOG_ID_INF_DBTOJMS_BLOCK_TRANSFER_STARTED,
  LOG_ID_INF_DBTOJMS_CONFLICT,
  LOG_ID_INF_DBTOJMS_REQUESTED,
  LOG_ID_INF_DBTOJMS_TRANSFERRED_ALL_MESSAGES,
  LOG_ID_INF_DBTOJMS_TRANSFERRED_SOME_MESSAGES,
  LOG_ID_NO_SUCH_CODE_FOR_LANGUAGE,
  LOG_ID_NO_SUCH_RESOURCE_FOR_LOCALE,
  LOG_ID_NO_SUCH_TABLE_FOR_LANGUAGE,
  LOG_RANGE_VALID_ENTRIES,
  NONEXISTENT_STATE_LOADER,
  PAGE_PARAM_FORMAT_INCORRECT,
  RUN_ID_EAS_NOT_CONFIGURED,
  RUN_ID_ERR_JMS_INIT_FAILED,
  RUN_ID_ERR_NO_SUCH_CACHE,
  RUN_ID_GROUP_RANGE_EXHAUSTED,
  RUN_ID_GROUP_RANGE_NOT_FOUND,
  RUN_ID_KEY_SET_NOT_FOUND,
  RUN_ID_OTHER_DATABASE,
  RUN_ID_RUNTIME,
  RUN_ID_UNSUPPORTED_ENCODING,
  TAB_CONFIG_IMPORT_FAILURE,
  TAB_CONFIG_MERGE_ERROR,
  TAB_CONFIG_PROPERTY_LOCALE_ERROR,
  TAB_CONFIG_RESOURCE_ERROR,
  TAB_CONFIG_VALIDATION_ERROR,
  TAB_RESOURCE_ACCESS_ERROR,
  TAB_RESOURCE_NOT_FOUND,
  UIM_IMPORT_CONFIG_ERROR,
  UIM_IMPORT_ERROR,
  /** No record matches a read, modify or remove. Arguments: name, key, details. */
  ID_RECORD_NOT_FOUND,
  /** An insert clashes with an existing record's key. Arguments: name, key, details. */
  ID_DUPLICATE_RECORD,
  /** A record stays locked by another transaction. Arguments: name, key, details. */
  ID_RECORD_LOCKED,
  /** A multi-row read reached its maximum number of rows. Arguments: name, key, details. */
  ID_READMULTI_MAX,
  /** A record was changed by someone else since it was read (its version number differs). */
  ID_RECORD_CHANGED;

  /** Name of this catalog. */
  private static final String kCatalog = "INFRASTRUCTURE";

  /**
   * Returns the name of this catalog.
   *
   * @return the catalog name.
   */
  @Override
  public String getCatalog() {
    return kCatalog;
  }

  /**
   * Returns the entry's text with the given arguments filled in.
   *
   * @param locale a locale code such as "en" or "en_US"; null for the default locale.
   * @param args the message arguments, in order.
   * @return the message text.
   */
  @Override
  public String format(final String locale, final Object... args) {
    return MessageCatalog.format(this, locale, args);
  }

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
