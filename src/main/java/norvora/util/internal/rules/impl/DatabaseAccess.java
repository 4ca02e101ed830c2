/*
 * Stores rule set definitions as XML text through RuleSetInformation records, parses them with
 * JDOM and keeps the parsed documents in memory, and manages master/sub rule set links through
 * RuleSetLink records. getDefinition tries getCached first and only on a miss reads and parses the
 * stored text, then hands the result to updateCache. The static map stCachedRuleSets is shared by
 * every thread and every instance. In writable mode each thread gets its own clone of a cached
 * document, which it keeps in a thread-local map for the current transaction and version.
 * saveRuleSet writes the text, then refreshes the shared cache using the version number re-read
 * from the store.
 */
package norvora.util.internal.rules.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.DatabaseException;
import norvora.util.exception.DuplicateRecordException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.rules.fact.RuleSetInformationFactory;
import norvora.util.internal.rules.fact.RuleSetLinkFactory;
import norvora.util.internal.rules.intf.RuleSetInformation;
import norvora.util.internal.rules.intf.RuleSetLink;
import norvora.util.internal.rules.struct.ListLinksByMasterRuleSetKey;
import norvora.util.internal.rules.struct.ListLinksBySubRuleSetKey;
import norvora.util.internal.rules.struct.RuleSetInformationDtls;
import norvora.util.internal.rules.struct.RuleSetInformationKey;
import norvora.util.internal.rules.struct.RuleSetInformationNoDefinitionDetails;
import norvora.util.internal.rules.struct.RuleSetInformationNoDefinitionDetailsList;
import norvora.util.internal.rules.struct.RuleSetInformationReadByTypeKey;
import norvora.util.internal.rules.struct.RuleSetInformationReadKey;
import norvora.util.internal.rules.struct.RuleSetLinkDtls;
import norvora.util.internal.rules.struct.RuleSetLinkDtlsList;
import norvora.util.internal.rules.struct.RuleSetLinkKey;
import norvora.util.rules.ExternalAccess;
import norvora.util.rules.RULES;
import norvora.util.rules.editor.model.RuleSetIdAndName;
import norvora.util.rules.editor.model.tree.RuleSet;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.NotFoundIndicator;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.jdom.Document;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

/**
 * This class provides access to the database table storing the rule sets.
 */
public class DatabaseAccess implements ExternalAccess {

  /**
   * Built when the class loads and handed out by getInstance, so callers share one instance.
   */
  private static final ExternalAccess kDBAccess = new DatabaseAccess();

  /**
   * Protected rather than private so subclasses can be built; outside code is expected to use
   * getInstance.
   */
  protected DatabaseAccess() {
  }

  /**
   * Keyed by rule set ID. Each value pairs a parsed document with the version number read
   * alongside it. Entries stored in read-only mode hold the caller's document itself; all other
   * entries hold a clone.
   */
  private static Map<String, RuleSetDefinition> stCachedRuleSets = new ConcurrentHashMap<String, RuleSetDefinition>();

  /**
   * Holds one map per thread, from rule set ID to that thread's clone. The soft reference lets the
   * garbage collector reclaim a clone under memory pressure; getCached then builds a new clone
   * from the shared entry.
   */
  private static ThreadLocal<HashMap<String, SoftReference<DocumentClone>>> stThreadLocal = new ThreadLocal<HashMap<String, SoftReference<DocumentClone>>>();

  @Override
  public RuleSetDefinition getRuleSet(String ruleSetID)
      throws AppException, InformationalException, DatabaseException {

    // Uses writable mode, so a cache hit yields a per-transaction clone rather than the shared
    // cached document.
    return getDefinition(ruleSetID, false);
  }

  /**
   * Gets definition for the rule set ID passed in.
   * @param ruleSetID ID of rule set definition to return
   * @param readOnly True if the document is not going to be modified
   * @return Rule set definition
   * @throws AppException Generic application exception
   * @throws InformationalException Information to be passed back to clients
   * @throws DatabaseException Database exception
   */
  protected RuleSetDefinition getDefinition(String ruleSetID, boolean readOnly)
      throws AppException, InformationalException, DatabaseException {

    // A non-null result is returned as is, with no read of the definition text.
    RuleSetDefinition ruleSetDefinition = getCached(ruleSetID, readOnly);

    if (ruleSetDefinition != null) {
      return ruleSetDefinition;
    }

    RuleSetInformation ruleSetInformationObj = RuleSetInformationFactory
        .newInstance();

    // Using a key to read the RuleSetInformation
    RuleSetInformationKey ruleSetInformationKey = new RuleSetInformationKey();

    ruleSetInformationKey.ruleSetID = ruleSetID;

    RuleSetInformationDtls ruleSetInformationDtls = ruleSetInformationObj
        .read(ruleSetInformationKey);

    Document ruleSetDocument = null;

    // A null definition column leaves the document null. updateCache skips null documents, so
    // later calls for that ID read the store again and return a definition with no document.
    if (ruleSetInformationDtls.definition != null) {

      try {

        Reader ruleSetReader = new StringReader(
            ruleSetInformationDtls.definition);

        SAXBuilder builder = new SAXBuilder();

        // Do not resolve external entities in stored rule set definitions.
        builder.setFeature(
            "http://xml.org/sax/features/external-general-entities", false);
        builder.setFeature(
            "http://xml.org/sax/features/external-parameter-entities", false);

        ruleSetDocument = builder.build(ruleSetReader);

      } catch (IOException e) {

        // Both parse failures raise the same message identifier with the rule set ID as its
        // argument.
        throw new AppException(RULES.ID_RULES_XML_BUILD, e).arg(ruleSetID);

      } catch (JDOMException e) {

        throw new AppException(RULES.ID_RULES_XML_BUILD, e).arg(ruleSetID);

      }

    }

    // The cached version number is the one read with this text; getCached later compares it with
    // the stored version.
    updateCache(ruleSetID, ruleSetInformationDtls.versionNo, ruleSetDocument,
        readOnly);

    // In writable mode, updateCache cached a clone, so the parsed document returned here is not
    // shared with the cache.
    return new RuleSetDefinition(ruleSetDocument,
        ruleSetInformationDtls.versionNo);

  }

  @Override
  public void saveRuleSet(String ruleSetID, RuleSetDefinition definition)
      throws AppException, InformationalException, DatabaseException {

    RuleSetInformation ruleSetInformationObj = RuleSetInformationFactory
        .newInstance();

    RuleSetInformationKey ruleSetInformationKey = new RuleSetInformationKey();

    ruleSetInformationKey.ruleSetID = ruleSetID;

    RuleSetInformationDtls ruleSetInformationDtls = new RuleSetInformationDtls();

    String xmlString = convertDocumenttoString(definition.getDocument(),
        ruleSetID);

    String ruleSetName = RuleSet.getRuleSetName(definition.getDocument());

    String ruleSetType = RuleSet.getRuleSetType(definition.getDocument());

    NotFoundIndicator nfIndicator = new NotFoundIndicator();

    // Passing the not-found indicator reports a missing record through the indicator instead of
    // failing, so the code can choose between insert and modify.
    ruleSetInformationDtls = ruleSetInformationObj.read(nfIndicator,
        ruleSetInformationKey, true);

    if (nfIndicator.isNotFound()) {

      ruleSetInformationDtls = new RuleSetInformationDtls();

      ruleSetInformationDtls.definition = xmlString;

      ruleSetInformationDtls.ruleSetID = ruleSetID;

      ruleSetInformationDtls.name = ruleSetName;

      ruleSetInformationDtls.type = ruleSetType;

      // versionNo is not set on the insert path; the version the store now holds is picked up by
      // the re-read before the cache update.
      ruleSetInformationObj.insert(ruleSetInformationDtls);

    } else {
      ruleSetInformationDtls.definition = xmlString;

      ruleSetInformationDtls.ruleSetID = ruleSetID;

      ruleSetInformationDtls.name = ruleSetName;

      ruleSetInformationDtls.type = ruleSetType;

      // The version number the caller loaded goes back with the modify, alongside the new text,
      // name and type.
      ruleSetInformationDtls.versionNo = definition.getVersionNo();

      ruleSetInformationObj.modify(ruleSetInformationKey,
          ruleSetInformationDtls);
    }

    // The version is re-read after the write so the cached entry matches what the store now holds.
    // Passing false caches a clone, so later edits to the caller's document do not leak into the
    // cache.
    updateCache(ruleSetID, this.getVersionNo(ruleSetID),
        definition.getDocument(), false);

  }

  @Override
  public String getRuleSetName(String ruleSetID)
      throws AppException, InformationalException, DatabaseException {

    RuleSetInformation ruleSetInformationObj = RuleSetInformationFactory
        .newInstance();

    RuleSetInformationReadKey key = new RuleSetInformationReadKey();

    key.ruleSetID = ruleSetID;

    RuleSetInformationNoDefinitionDetails dtls = ruleSetInformationObj
        .readDetailsWithoutDefinition(key);

    // Reads the record without its definition column, so the XML text is not loaded just to get
    // the name.
    return dtls.name;

  }

  @Override
  public String getRuleSetText(String ruleSetID)
      throws AppException, InformationalException, DatabaseException {

    RuleSetInformation ruleSetInformationObj = RuleSetInformationFactory
        .newInstance();

    RuleSetInformationKey ruleSetInformationKey = new RuleSetInformationKey();

    ruleSetInformationKey.ruleSetID = ruleSetID;

    RuleSetInformationDtls ruleSetInformationDtls = ruleSetInformationObj
        .read(ruleSetInformationKey);

    // Returns the stored text as is, bypassing the cache and the parser; this may be null.
    return ruleSetInformationDtls.definition;
  }

  protected String convertDocumenttoString(Document document, String ruleSetID)
      throws AppException {

    String xmlString = null;

    try {

      // Raw format writes the document without adding indentation or line breaks.
      XMLOutputter outputter = new XMLOutputter(Format.getRawFormat());

      StringWriter xmlWriter = new StringWriter();

      outputter.output(document, xmlWriter);

      xmlString = xmlWriter.toString();

      return xmlString;

    } catch (IOException e) {

      throw new AppException(RULES.ID_RULES_ACCESS_XML_COVERSION, e)
          .arg(ruleSetID);

    }

  }

  @Override
  public RuleSetIdAndName[] getRuleSetsByType(String typeCode)
      throws AppException, InformationalException, DatabaseException {

    RuleSetInformation ruleSetInformationObj = RuleSetInformationFactory
        .newInstance();

    RuleSetInformationReadByTypeKey key = new RuleSetInformationReadByTypeKey();

    key.type = typeCode;

    RuleSetInformationNoDefinitionDetailsList list = ruleSetInformationObj
        .listByType(key);

    // One array slot per returned row, in the order listByType gives them; for example, three rows
    // of the type give an array of length three.
    RuleSetIdAndName[] resultArray = new RuleSetIdAndName[list.dtls.size()];

    for (int i = 0; i < resultArray.length; i++) {

      RuleSetInformationNoDefinitionDetails dtls = list.dtls
          .item(i);

      resultArray[i] = new RuleSetIdAndName(dtls.ruleSetID, dtls.name);
    }

    return resultArray;

  }

  @Override
  public void deleteRuleSet(String ruleSetID)
      throws AppException, InformationalException, DatabaseException {

    RuleSetInformation ruleSetInformationObj = RuleSetInformationFactory
        .newInstance();

    RuleSetInformationKey ruleSetInformationKey = new RuleSetInformationKey();

    ruleSetInformationKey.ruleSetID = ruleSetID;

    ruleSetInformationObj.remove(ruleSetInformationKey);

    // Only the shared entry is dropped. Clones held by threads are not reached afterwards, because
    // getCached returns null before looking at the thread map when the shared entry is absent.
    removeFromCache(ruleSetID);

  }

  @Override
  public void removeFromCache(String ruleSetID) {
    // Affects only the shared map. The next read reloads from the store.
    stCachedRuleSets.remove(ruleSetID);
  }

  @Override
  public void createLink(String masterRuleSetID, String subRuleSetID)
      throws AppException, InformationalException, DatabaseException {

    RuleSetLink ruleSetSubRuleSetLinkObj = RuleSetLinkFactory.newInstance();

    RuleSetLinkDtls ruleSetSubRuleSetLinkDtls = new RuleSetLinkDtls();

    ruleSetSubRuleSetLinkDtls.masterRuleSetID = masterRuleSetID;

    ruleSetSubRuleSetLinkDtls.subRuleSetID = subRuleSetID;

    try {
      // Swallowing the duplicate makes createLink idempotent, so adding an existing master/sub
      // pair succeeds without change.
      ruleSetSubRuleSetLinkObj.insert(ruleSetSubRuleSetLinkDtls);
    } catch (DuplicateRecordException dre) {
      // The link already exists.
    }

  }

  @Override
  public void removeLink(String masterRuleSetID, String subRuleSetID)
      throws AppException, InformationalException, DatabaseException {

    RuleSetLink ruleSetSubRuleSetLinkObj = RuleSetLinkFactory.newInstance();

    RuleSetLinkKey ruleSetSubRuleSetLinkKey = new RuleSetLinkKey();

    ruleSetSubRuleSetLinkKey.masterRuleSetID = masterRuleSetID;

    ruleSetSubRuleSetLinkKey.subRuleSetID = subRuleSetID;

    ruleSetSubRuleSetLinkObj.remove(ruleSetSubRuleSetLinkKey);

  }

  @Override
  public String[] listSubRuleSetsInRuleSet(String masterRuleSetID)
      throws AppException, InformationalException, DatabaseException {

    RuleSetLink ruleSetSubRuleSetLinkObj = RuleSetLinkFactory.newInstance();

    ListLinksByMasterRuleSetKey linksByRuleSetId = new ListLinksByMasterRuleSetKey();

    linksByRuleSetId.masterRuleSetID = masterRuleSetID;

    RuleSetLinkDtlsList dtlsList = ruleSetSubRuleSetLinkObj
        .readmultiByMasterRuleSet(linksByRuleSetId);

    // Holds the sub rule set IDs from the master's link rows, in the order they were read.
    String[] subRuleSets = new String[dtlsList.dtls.size()];

    for (int i = 0; i < subRuleSets.length; i++) {
      subRuleSets[i] = dtlsList.dtls.item(i).subRuleSetID;
    }

    return subRuleSets;

  }

  @Override
  public String[] listRuleSetsIncludingSubRuleSet(String subRuleSetID)
      throws AppException, InformationalException, DatabaseException {

    RuleSetLink ruleSetSubRuleSetLinkObj = RuleSetLinkFactory.newInstance();

    ListLinksBySubRuleSetKey linksBySubRuleSetId = new ListLinksBySubRuleSetKey();

    linksBySubRuleSetId.subRuleSetID = subRuleSetID;

    RuleSetLinkDtlsList dtlsList = ruleSetSubRuleSetLinkObj
        .readmultiBySubRuleSet(linksBySubRuleSetId);

    // Holds the master IDs of every link row naming this sub rule set, so callers can find which
    // rule sets include it.
    String[] ruleSets = new String[dtlsList.dtls.size()];

    for (int i = 0; i < ruleSets.length; i++) {
      ruleSets[i] = dtlsList.dtls.item(i).masterRuleSetID;
    }

    return ruleSets;

  }

  public static ExternalAccess getInstance() {
    return kDBAccess;
  }

  /**
   * Reads only the record's details without the definition. Every writable cache hit in getCached
   * calls this, as does saveRuleSet after writing.
   */
  public int getVersionNo(String ruleSetID)
      throws AppException, InformationalException, DatabaseException {

    RuleSetInformation ruleSetInformationObj = RuleSetInformationFactory
        .newInstance();

    RuleSetInformationReadKey key = new RuleSetInformationReadKey();

    key.ruleSetID = ruleSetID;

    RuleSetInformationNoDefinitionDetails dtls = ruleSetInformationObj
        .readDetailsWithoutDefinition(key);

    return dtls.versionNo;

  }

  /**
   * Returns null to mean "read from the store": this happens when there is no shared entry, or, in
   * writable mode, when the stored version differs. For example, a cached version 4 against a
   * stored version 5 gives null, so getDefinition re-reads and replaces the entry.
   */
  private synchronized RuleSetDefinition getCached(String ruleSetID,
      boolean readOnly)
      throws AppException, InformationalException, DatabaseException {

    RuleSetDefinition ruleSetDefinition = stCachedRuleSets.get(ruleSetID);

    if (ruleSetDefinition == null) {
      return null;
    }

    if (readOnly) {

      // For read only access, we can ignore changes to the document being made
      // by another thread/transaction. Accessing the same definition object
      // improves performance.
      return ruleSetDefinition;

    }

    // Even on a writable cache hit, this costs one read of the stored version.
    int version = this.getVersionNo(ruleSetID);

    if (ruleSetDefinition.getVersionNo() != version) {
      return null;
    }

    HashMap<String, SoftReference<DocumentClone>> cachedHashMap = stThreadLocal
        .get();

    DocumentClone documentCloneObj = null;

    SoftReference<DocumentClone> cachedSoftRefObj = null;

    if (cachedHashMap != null) {

      cachedSoftRefObj = cachedHashMap.get(ruleSetID);
      if (cachedSoftRefObj != null) {
        documentCloneObj = cachedSoftRefObj.get();
      }

    }

    // The clone is reused only if it was made in this transaction, for this rule set and for this
    // version. Repeated writable reads in one transaction therefore see the same document object,
    // including any changes the transaction has made to it.
    if (documentCloneObj != null && TransactionInfo
        .getIdentifierForThisThread() == documentCloneObj.getTransactionID()
        && ruleSetID.equals(documentCloneObj.getRuleSetID())
        && version == documentCloneObj.getVersion()) {

      // Just return a new definition object but use a thread specific document
      // clone.
      return new RuleSetDefinition(documentCloneObj.getDocumentClone(),
          version);

    } else {

      // A clone from another transaction is held by this thread. Clear the
      // cache of thread specific rule set definitions for all previous
      // transactions.
      if (documentCloneObj != null && TransactionInfo
          .getIdentifierForThisThread() != documentCloneObj.getTransactionID()) {
        cachedHashMap.clear();
      }

    }

    // Reached on every miss of the thread map, including a same-transaction clone whose version is
    // stale. That clone is not cleared but is overwritten by the put below.
    documentCloneObj = new DocumentClone();

    // The clone is taken from the shared cached document, so writable callers never receive the
    // shared document itself.
    documentCloneObj
        .setDocumentClone((Document) ruleSetDefinition.getDocument().clone());

    documentCloneObj
        .setTransactionID(TransactionInfo.getIdentifierForThisThread());

    documentCloneObj.setRuleSetID(ruleSetID);

    documentCloneObj.setVersion(version);

    // The thread map is created lazily on this thread's first writable hit. Setting it again
    // afterwards is harmless.
    if (cachedHashMap == null) {

      cachedHashMap = new HashMap<String, SoftReference<DocumentClone>>();

    }

    SoftReference<DocumentClone> docCloneSoftRef = new SoftReference<DocumentClone>(
        documentCloneObj);

    cachedHashMap.put(ruleSetID, docCloneSoftRef);
    stThreadLocal.set(cachedHashMap);

    // Return document that has been cloned for the thread.
    return new RuleSetDefinition(documentCloneObj.getDocumentClone(), version);

  }

  private synchronized void updateCache(String ruleSetID, int versionNumber,
      Document doc, boolean readOnly) {

    // A null document is never cached, so getCached never has to handle an entry without a
    // document.
    if (doc != null) {

      RuleSetDefinition ruleSetDefinition = null;

      if (!readOnly) {

        // When the document being accessed is not in read-only mode, then the
        // code cannot keep a reference to the document that is being passed
        // back to the client, so a clone of the document is cached instead.
        ruleSetDefinition = new RuleSetDefinition(
            ((Document) doc.clone()), versionNumber);

      } else {

        // When the document being accessed is in read-only mode, keeping cached
        // references is safe.
        ruleSetDefinition = new RuleSetDefinition(doc, versionNumber);

      }

      // Replaces any earlier entry for the ID, so the most recent call wins.
      stCachedRuleSets.put(ruleSetID, ruleSetDefinition);

    }

  }

  /**
   * @return A list of the IDs of all rule sets of types RS1, RS3 and RS2
   * stored in the database.
   * @throws AppException Generic application exception
   * @throws InformationalException Informational exception
   */
  @Override
  public List<String> getAllComponentRuleSets()
      throws AppException, InformationalException {

    // IDs are added in the order RS1, then RS3, then RS2; within each type they follow
    // getRuleSetsByType's order, and no duplicates are removed.
    List<String> ruleSets = new ArrayList<String>();

    for (RuleSetIdAndName ruleset : getRuleSetsByType("RS1")) {
      ruleSets.add(ruleset.getRuleSetID());
    }

    for (RuleSetIdAndName ruleset : getRuleSetsByType("RS3")) {
      ruleSets.add(ruleset.getRuleSetID());
    }

    for (RuleSetIdAndName ruleset : getRuleSetsByType("RS2")) {
      ruleSets.add(ruleset.getRuleSetID());
    }

    return ruleSets;

  }

}
