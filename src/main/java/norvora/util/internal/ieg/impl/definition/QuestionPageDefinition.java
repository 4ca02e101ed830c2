package norvora.util.internal.ieg.impl.definition;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.ieg.dataaccess.impl.QuestionGroupCache;
import norvora.util.internal.ieg.impl.LoopSizeExpression;
import norvora.util.internal.ieg.impl.QuestionGroup;
import norvora.util.internal.ieg.impl.TreeXMLGenerator;
import norvora.util.internal.ieg.impl.utility.TextUtil;
import norvora.util.message.IEG;
import norvora.util.rules.grammar.Main;
import norvora.util.type.UniqueID;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jdom.Element;

/**
 * Represents a page attached to a question group
 *
 */
public class QuestionPageDefinition extends PageContainer {

  /**
   * Identifier of this page. getChild(Long) and moveChildUp/moveChildDown compare it with equals,
   * and removeChild(long) unboxes it.
   */
  private Long id;

  /**
   * The container this page was last added to. addChild sets it on each child through setRoot.
   */
  private PageContainer root;

  /**
   * An empty string means no question group is attached. setElementID ignores blank values, so
   * only removeQuestionGroupReference can clear it.
   */
  private String questionGroupID;

  /**
   * List order is the order of the child pages, changed only by moveChildUp and moveChildDown.
   * Entries added through addChild pass checkPage first. getChildren hands out this same list.
   */
  private final List<PageContainer> children = new ArrayList<PageContainer>();

  /**
   * Null means no precondition, and getPrecondition then returns null.
   */
  private PreconditionExpression preconditionExpression;

  /**
   * IDs in this list are kept unique by insertPostcondition.
   */
  private List<PostconditionExpression> postconditionExpressions;

  /**
   * Null until setLoopSizeExpression is called. getLoopSizeExpressionObject substitutes an empty
   * expression in that case.
   */
  private LoopSizeExpression loopSizeExpression;

  /**
   * When a locale has no non-empty name here, getName falls back to the attached question group's
   * name.
   */
  private MultiLanguageTextList names = new MultiLanguageTextList();

  private MultiLanguageTextList legislationLinks = new MultiLanguageTextList();

  private MultiLanguageTextList notes;

  private MultiLanguageTextList policyLinks = new MultiLanguageTextList();

  /**
   * Constructor
   */
  public QuestionPageDefinition() {

    // All four text lists start non-null, and their setters reject null. The add, modify and get
    // methods therefore dereference them without checking.
    notes = new MultiLanguageTextList();
    // Empty, not null, marks "no question group". getAllQuestionGroupIDs still reports it, and
    // checkPage skips blank IDs when looking for duplicates.
    questionGroupID = "";
    postconditionExpressions = new ArrayList<PostconditionExpression>();
  }

  /*
   * (non-Javadoc)
   * 
   * @see norvora.util.internal.ieg.impl.definition.PageContainer#getID()
   */
  @Override
  public Long getID() {

    return id;
  }

  /*
   * (non-Javadoc)
   * 
   * @see norvora.util.internal.ieg.impl.definition.PageContainer#setID(java.lang.Long)
   */
  @Override
  public void setID(final Long questionPageID) {

    this.id = questionPageID;
  }

  /**
   * @param questionPageID
   *          the questionPageID {@link String} representation of the identifier
   *          of the question page.
   */
  public void setID(final String questionPageID) {

    // new Long throws NumberFormatException for null or non-numeric text. For example, "1001"
    // becomes 1001L.
    this.id = new Long(questionPageID);
  }

  /**
   * Creates a new ID for this page
   * 
   * @throws AppException
   */
  public void setID() throws AppException {

    // Replaces any existing ID with a newly allocated one.
    this.id = UniqueID.nextUniqueID();
  }

  /*
   * (non-Javadoc)
   * 
   * @see norvora.util.internal.ieg.impl.definition.PageContainer#addChild(norvora.util.internal
   * .ieg.impl.definition.PageContainer)
   */
  @Override
  public void addChild(final PageContainer child) throws AppException,
      InformationalException {

    // The checks run before the list changes, so a rejected child leaves both children and its
    // root untouched.
    checkPage(child);
    this.children.add(child);
    child.setRoot(this);
  }

  /*
   * (non-Javadoc)
   * 
   * @see norvora.util.internal.ieg.impl.definition.PageContainer#removeChild(java.lang.String
   * )
   */
  @Override
  public boolean removeChild(final String questionGroupID) throws AppException,
      InformationalException {

    // Matches on element (question group) ID and skips children whose ID is null. The loop returns
    // straight after the removal, so the iterator is never advanced over the modified list.
    for (final PageContainer pageContainer : this.children) {
      final String childGroupID = pageContainer.getElementID();

      if (childGroupID != null && childGroupID.equals(questionGroupID)) {
        children.remove(pageContainer);

        return true;
      }
    }
    // Never returns false. A missing child always raises ID_CHILD_PAGE_NOT_DEFINED.
    throw new AppException(IEG.ID_CHILD_PAGE_NOT_DEFINED)
        .arg(questionGroupID).arg(this.questionGroupID);
  }

  /*
   * (non-Javadoc)
   * 
   * @see norvora.util.internal.ieg.impl.definition.PageContainer#removeChild(long)
   */
  @Override
  public boolean removeChild(final long questionPageID) throws AppException,
      InformationalException {

    for (final PageContainer pageContainer : children) {
      // Every child must have an ID here, because unboxing a null Long throws
      // NullPointerException.
      final long childGroupID = pageContainer.getID();
      if (childGroupID == questionPageID) {
        children.remove(pageContainer);
        return true;
      }
    }
    // Never returns false. A missing child always raises ID_CHILD_PAGE_NOT_DEFINED.
    throw new AppException(IEG.ID_CHILD_PAGE_NOT_DEFINED)
        .arg(this.questionGroupID).arg(questionPageID);
  }

  /*
   * (non-Javadoc)
   * 
   * @see norvora.util.internal.ieg.impl.definition.PageContainer#getChild(java.lang.Long)
   */
  @Override
  public PageContainer getChild(final Long id) throws AppException {

    for (final PageContainer pageContainer : children) {
      // equals is called on each child's ID, so children must have non-null IDs. A null argument
      // matches nothing.
      if (pageContainer.getID().equals(id)) {
        return pageContainer;
      }
    }
    throw new AppException(IEG.ID_CHILD_PAGE_NOT_DEFINED)
        .arg(this.questionGroupID).arg(this.questionGroupID);
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * norvora.util.internal.ieg.impl.definition.PageContainer#getChild(java.lang.String)
   */
  @Override
  public PageContainer getChild(final String id) throws AppException {

    for (final PageContainer pageContainer : children) {
      // equals is called on each child's element ID, so that ID must be non-null for children
      // checked before the match.
      if (pageContainer.getElementID().equals(id)) {
        return pageContainer;
      }
    }
    throw new AppException(IEG.ID_CHILD_PAGE_NOT_DEFINED)
        .arg(this.questionGroupID).arg(this.questionGroupID);
  }

  /*
   * (non-Javadoc)
   * 
   * @see norvora.util.internal.ieg.impl.definition.PageContainer#getChildren()
   */
  @Override
  public List<PageContainer> getChildren() {

    // Returns the live list, so changes made through it skip checkPage.
    return this.children;
  }

  /**
   * @return a list of subscripts
   * 
   */
  public ArrayList<PageContainer> getSubScriptsForBinding() {

    return null;
  }

  /*
   * (non-Javadoc)
   * 
   * @see norvora.util.internal.ieg.impl.definition.PageContainer#getChildPagesForBinding()
   */
  @Override
  public List<PageContainer> getChildPagesForBinding() {

    return null;
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * norvora.util.internal.ieg.impl.definition.PageContainer#setChildren(java.util.List)
   */
  @Override
  public void setChildren(final List<PageContainer> childPages)
      throws AppException, InformationalException {

    // Appends to the existing children rather than replacing them. Each page is checked on its
    // own, so if one fails, the pages before it stay added.
    for (final PageContainer questionPage : childPages) {
      addChild(questionPage);
    }
  }

  /**
   * @param pageContainers
   *          the subscripts
   * 
   * @throws AppException
   * @throws InformationalException
   */
  public void setSubScripts(final List<PageContainer> pageContainers)
      throws AppException, InformationalException {

    for (final PageContainer pageContainer : pageContainers) {
      // Entries that are not IEGSubScriptAdaptor are skipped without error.
      if (pageContainer instanceof IEGSubScriptAdaptor) {
        ((IEGSubScriptAdaptor) pageContainer).setID();
        addChild(pageContainer);
      }
    }
  }

  /**
   * Setter method for field 'childPages'
   * 
   * @param pageContainers
   *          The child pages of this page
   * @throws InformationalException
   * @throws AppException
   */
  public void setChildPages(final List<PageContainer> pageContainers)
      throws AppException, InformationalException {

    for (final PageContainer pageContainer : pageContainers) {
      // Entries that are not QuestionPageDefinition are skipped without error.
      if (pageContainer instanceof QuestionPageDefinition) {
        addChild(pageContainer);
      }
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see norvora.util.internal.ieg.impl.definition.PageContainer#moveChildUp(java.lang.Long)
   */
  @Override
  public void moveChildUp(final Long id) throws AppException {

    // The size is read once. This is sound because the list is changed only just before returning.
    final int noOfChildren = children.size();
    for (int i = 0; i < noOfChildren; i++) {
      final PageContainer container = children.get(i);
      if (container.getID().equals(id)) {
        // The first child cannot move up, so the call returns without change.
        if (i == 0) {
          return;
        }
        // Removing and re-inserting keeps the size the same. For example, moving C in [A, B, C]
        // gives [A, C, B].
        children.remove(i);
        children.add(i - 1, container);

        return;
      }
    }
    throw new AppException(IEG.ID_CHILD_PAGE_NOT_DEFINED)
        .arg(this.questionGroupID).arg(this.questionGroupID);
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * norvora.util.internal.ieg.impl.definition.PageContainer#moveChildDown(java.lang.Long)
   */
  @Override
  public void moveChildDown(final Long id) throws AppException {

    final int noOfChildren = children.size();
    for (int i = 0; i < noOfChildren; i++) {
      final PageContainer container = children.get(i);
      if (container.getID().equals(id)) {
        // The last child cannot move down, so the call returns without change.
        if (i == noOfChildren - 1) {
          return;
        }
        // For example, moving A in [A, B, C] gives [B, A, C].
        children.remove(i);
        children.add(i + 1, container);

        return;
      }
    }
    throw new AppException(IEG.ID_CHILD_PAGE_NOT_DEFINED)
        .arg(this.questionGroupID).arg(this.questionGroupID);
  }

  /**
   * Retrieves the question group attached to this page
   * 
   * @return Returns the questionGroup.
   * @throws InformationalException
   * @throws AppException
   */
  public QuestionGroup getQuestionGroup() throws AppException,
      InformationalException {

    // Null or whitespace-only IDs return null without calling the cache.
    return questionGroupID == null || questionGroupID.trim().length() == 0
    // Return null if element is not yet defined
        ? null : QuestionGroupCache.getInstance().getQuestionGroup(
            questionGroupID);
  }

  /**
   * Retrieves the question group attached to this page from the question
   * group cache
   * 
   * @return Returns the questionGroup.
   * @throws InformationalException
   * @throws AppException
   */
  public QuestionGroup getNonCachedQuestionGroup() throws AppException,
      InformationalException {

    // Same lookup as getQuestionGroup, including the null result for a blank ID.
    return questionGroupID == null || questionGroupID.trim().length() == 0
    // Return null if element is not yet defined
        ? null : QuestionGroupCache.getInstance().getQuestionGroup(
            questionGroupID);
  }

  /*
   * (non-Javadoc)
   * 
   * @see norvora.util.internal.ieg.impl.definition.PageContainer#getElementID()
   */
  @Override
  public String getElementID() {

    return this.questionGroupID;
  }

  /**
   * Removes the question group reference
   * 
   */
  public void removeQuestionGroupReference() {

    // setElementID refuses blank values, so this is the only way to detach the group.
    this.questionGroupID = "";
  }

  /**
   * This method sets the question groupID
   * 
   * @param questionGroupID
   *          ID of the question group attached to this page
   * 
   * @see norvora.util.internal.ieg.impl.definition.PageContainer#setElementID(java.lang.String)
   */
  @Override
  public void setElementID(final String questionGroupID) {

    // A null or blank ID leaves the current reference unchanged
    if (questionGroupID != null && questionGroupID.trim().length() != 0) {

      this.questionGroupID = questionGroupID;
    }

  }

  /**
   * This method returns the loop size expression
   * 
   * @return the expression String
   */
  public String getLoopSizeExpression() {

    // Null when no loop size was ever set.
    return loopSizeExpression == null ? null : loopSizeExpression
        .getExpression();
  }

  /**
   * This method sets the loop size expression
   * 
   * @param loopSizeExpressionString
   *          - expression
   * @throws AppException
   */
  public void setLoopSizeExpression(final String loopSizeExpressionString)
      throws AppException {

    // A null argument throws NullPointerException at trim. runRulesOn is called only for its
    // exceptions, and any failure becomes ID_INVALID_LOOPSIZE_FOR_QUESTIONPAGE.
    if (loopSizeExpressionString.trim().length() > 0) {
      try {
        Main.runRulesOn(loopSizeExpressionString);
      } catch (final Exception e) {
        throw new AppException(IEG.ID_INVALID_LOOPSIZE_FOR_QUESTIONPAGE);
      }
    }

    // Blank text is stored too, so getLoopSizeExpression then returns that blank string, not null.
    this.loopSizeExpression = new LoopSizeExpression(loopSizeExpressionString);
  }

  /**
   * Method to return the loop size expression object, or an empty one if none
   * is set
   * 
   * @return the LoopSize expression
   */
  public LoopSizeExpression getLoopSizeExpressionObject() {

    if (this.loopSizeExpression != null) {
      return this.loopSizeExpression;
    }

    // A new empty object is returned on each call and is not stored, so changes to it do not reach
    // this page.
    return new LoopSizeExpression("");
  }

  /**
   * ths method gets the expression of the precondition
   * 
   * @return expression string
   */
  public String getPrecondition() {

    return this.preconditionExpression == null ? null
        : this.preconditionExpression.getExpression();
  }

  /**
   * This method sets the expression of the precondition
   * 
   * @param precondition
   * @throws AppException
   */
  public void setPrecondition(final String precondition) throws AppException {

    // Same parse-only check as the loop size, but the error message carries the rejected
    // expression.
    if (precondition.trim().length() > 0) {
      try {
        Main.runRulesOn(precondition);
      } catch (final Exception e) {
        throw new AppException(IEG.ID_INVALID_PRECONDITION).arg(precondition);
      }
    }

    // A blank precondition is still stored as an object. Only removePrecondition makes
    // getPrecondition return null.
    this.preconditionExpression = new PreconditionExpression(precondition);

  }

  /**
   * This method removes the precondition
   * 
   */
  public void removePrecondition() {

    this.preconditionExpression = null;
  }

  /**
   * @return preconditionExpression
   */
  public PreconditionExpression getPreconditionExpression() {

    return this.preconditionExpression;

  }

  /**
   * This method inserts a postcondition
   * 
   * @param id
   *          identifier of the postcondition
   * @param expression
   *          postcondition rule
   * @param message
   *          error message if postcondition fails
   * @throws AppException
   */
  public void insertPostcondition(final String id, final String expression,
      final String message) throws AppException, InformationalException {

    // The expression is validated before the duplicate-ID check, so an invalid expression is
    // reported even when the ID already exists.
    if (expression.trim().length() > 0) {
      try {
        Main.runRulesOn(expression);
      } catch (final Exception e) {
        throw new AppException(IEG.ID_INVALID_POSTCONDITION).arg(expression);
      }
    }

    PostconditionExpression postconditionExpression = null;

    final Iterator<PostconditionExpression> iter = this.postconditionExpressions
        .iterator();

    while (iter.hasNext()) {
      postconditionExpression = iter.next();
      // Existing postconditions must have non-null IDs, since equals is called on them.
      if (postconditionExpression.getID().equals(id)) {
        throw new AppException(IEG.ID_POSTCONDITION_ALREADY_EXISTS).arg(id);
      }
    }
    postconditionExpression = new PostconditionExpression();
    postconditionExpression.setID(id);
    postconditionExpression.setExpression(expression);
    // The message is stored only under the default locale.
    postconditionExpression.addMessage(TextUtil.getDefaultLocale(), message);
    this.postconditionExpressions.add(postconditionExpression);
  }

  /**
   * This method is used to modify an existing postcondition
   * 
   * @param id
   *          identifier of the postcondition
   * @param expression
   *          new postcondition rule
   * @param message
   *          new message
   * @throws AppException
   */
  public void modifyPostcondition(final String id, final String expression,
      final String message) throws AppException {

    // An unknown ID is ignored silently. The expression is parsed only once a match is found.
    PostconditionExpression postconditionExpression = null;

    final Iterator<PostconditionExpression> iter = this.postconditionExpressions
        .iterator();

    while (iter.hasNext()) {
      postconditionExpression = iter.next();
      if (postconditionExpression.getID().equals(id)) {
        if (expression.trim().length() > 0) {
          try {
            Main.runRulesOn(expression);
          } catch (final Exception e) {
            throw new AppException(IEG.ID_INVALID_POSTCONDITION)
                .arg(expression);
          }
        }
        // Only the default-locale message is replaced.
        postconditionExpression.setExpression(expression);
        postconditionExpression.modifyMessage(TextUtil.getDefaultLocale(),
            message);
        return;
      }
    }
  }

  /**
   * This method removes a postcondition from a page
   * 
   * @param id
   *          - UID of the postcondition to be removed
   */
  public void removePostcondition(final String id) {

    PostconditionExpression postconditionExpression = null;

    // Removes the first match only. An unknown ID is ignored, and the return after removal avoids
    // indexing past the shortened list.
    for (int i = 0; i < this.postconditionExpressions.size(); i++) {
      postconditionExpression = this.postconditionExpressions.get(i);
      if (postconditionExpression.getID().equals(id)) {
        this.postconditionExpressions.remove(i);
        return;
      }
    }
  }

  /**
   * Return a List containing all the Postconditions for this QuestionPageDefinition
   * 
   * @return List of {@link PostconditionExpression} objects
   */
  public List<PostconditionExpression> getPostconditionExpressions() {

    return postconditionExpressions;
  }

  /**
   * Set a List of PostconditionExpression objects for this QuestionPageDefinition
   * 
   * @param postconditionExpressions
   *          list of PostconditionExpressions
   */
  public void setPostconditionExpressions(
      final List<PostconditionExpression> postconditionExpressions) {

    // The list reference is stored as given. A null list makes the insert, modify and remove
    // methods throw NullPointerException.
    this.postconditionExpressions = postconditionExpressions;
  }

  /**
   * @param locale
   * @param name
   * @throws AppException
   * @throws InformationalException
   */
  public void addName(final String locale, final String name)
      throws AppException, InformationalException {

    this.names.addTranslation(locale, name);
  }

  /**
   * @param locale
   * @param name
   * @throws AppException
   */
  public void modifyName(final String locale, final String name)
      throws AppException {

    this.names.modifyTranslation(locale, name);
  }

  /**
   * @param locale
   * @param legislation
   * @throws AppException
   * @throws InformationalException
   */
  public void addLegislationLink(final String locale, final String legislation)
      throws AppException, InformationalException {

    this.legislationLinks.addTranslation(locale, legislation);
  }

  /**
   * @param locale
   * @param legislation
   * @throws AppException
   */
  public void modifyLegislationLink(final String locale,
      final String legislation) throws AppException {

    this.legislationLinks.modifyTranslation(locale, legislation);
  }

  /**
   * @param locale
   * @param note
   * @throws AppException
   * @throws InformationalException
   */
  public void addNotes(final String locale, final String note)
      throws AppException, InformationalException {

    this.notes.addTranslation(locale, note);
  }

  /**
   * @param locale
   * @param note
   * @throws AppException
   */
  public void modifyNotes(final String locale, final String note)
      throws AppException {

    this.notes.modifyTranslation(locale, note);
  }

  /**
   * @param locale
   * @param policy
   * @throws AppException
   * @throws InformationalException
   */
  public void addPolicyLink(final String locale, final String policy)
      throws AppException, InformationalException {

    this.policyLinks.addTranslation(locale, policy);
  }

  /**
   * @param locale
   * @param policy
   * @throws AppException
   */
  public void modifyPolicyLink(final String locale, final String policy)
      throws AppException {

    this.policyLinks.modifyTranslation(locale, policy);
  }

  /**
   * @param locale
   * @throws AppException
   */
  @Override
  public void removeName(final String locale) throws AppException {

    this.names.removeTranslation(locale);
  }

  /**
   * @param locale
   * @throws AppException
   */
  public void removeLegislationLink(final String locale) throws AppException {

    this.legislationLinks.removeTranslation(locale);
  }

  /**
   * @param note
   * @throws AppException
   */
  public void removeNotes(final String note) throws AppException {

    this.notes.removeTranslation(note);
  }

  /**
   * @param locale
   * @throws AppException
   */
  public void removePolicyLink(final String locale) throws AppException {

    this.policyLinks.removeTranslation(locale);
  }

  /**
   * @param locale
   * @return name
   * @throws AppException
   */
  public String getName(final String locale) throws AppException {

    // A failed lookup is swallowed, so any missing or empty translation falls through to the
    // question group.
    String name = null;
    try {
      name = names.getTranslation(locale);
    } catch (final AppException e) {
      // Do nothing
    }

    // If no translation available return actual name
    if (name != null && name.length() > 0) {

      return name;

    } else {
      // If getQuestionGroup throws InformationalException, qg stays this newly constructed group
      // and its name is used. An AppException from getQuestionGroup propagates.
      QuestionGroup qg = new QuestionGroup();
      try {
        qg = getQuestionGroup();
      } catch (final InformationalException e) {
        // Do nothing
      }
      // With no group attached, the result is whatever the translation lookup gave: null or empty.
      if (qg != null) {
        name = qg.getName(locale);
      }
    }

    return name;
  }

  /**
   * @param locale
   * @return name
   */
  public String getPageName(final String locale) {

    // Unlike getName, there is no fallback: the result is null when no translation is found.
    String name = null;
    try {
      name = names.getTranslation(locale);
    } catch (final AppException e) {
      // Do nothing
    }
    return name;
  }

  /**
   * @param locale
   * @return legislation link
   * @throws AppException
   */
  public String getLegislationLink(final String locale) throws AppException {

    return this.legislationLinks.getTranslation(locale);
  }

  /**
   * @param locale
   * @return note
   * @throws AppException
   */
  public String getNotes(final String locale) throws AppException {

    return this.notes.getTranslation(locale);
  }

  /**
   * @param locale
   * @return policy link
   * @throws AppException
   */
  public String getPolicyLink(final String locale) throws AppException {

    return this.policyLinks.getTranslation(locale);
  }

  /**
   * This method includes functionality to retrieve a multi-language list of
   * names which have been translated for this particular QuestionPageDefinition
   * 
   * @return A list of names of this Question Page, in various languages
   */
  public MultiLanguageTextList getNames() {

    return names;
  }

  /**
   * This method includes functionality to retrieve a multi-language list of
   * legislationLinks which have been translated for this particular
   * QuestionPageDefinition
   * 
   * @return A list of legislationLinks of this Question Page, in various
   *         languages
   */
  public MultiLanguageTextList getLegislationLinks() {

    return legislationLinks;
  }

  /**
   * This method includes functionality to retrieve a multi-language list of
   * notes which have been translated for this particular QuestionPageDefinition
   * 
   * @return A list of notes of this Question Page, in various languages
   */
  public MultiLanguageTextList getNotes() {

    return notes;
  }

  public MultiLanguageTextList getPolicyLinks() {

    return policyLinks;
  }

  /**
   * This method includes functionality to set a multi-language list of names for
   * this particular QuestionPageDefinition
   * 
   * @param names
   *          The names of this Question Page, in various languages
   * @throws AppException
   */
  public void setNames(final MultiLanguageTextList names) throws AppException {

    // Rejecting null keeps the text list fields non-null for the add, modify and get methods.
    if (names == null) {
      throw new AppException(IEG.ID_INVALID_INPUT);
    }

    this.names = names;

  }

  /**
   * @param legislationLinks
   * @throws AppException
   */
  public void setLegislationLinks(final MultiLanguageTextList legislationLinks)
      throws AppException {

    if (legislationLinks == null) {
      throw new AppException(IEG.ID_INVALID_INPUT);
    }

    this.legislationLinks = legislationLinks;
  }

  /**
   * @param notes
   * @throws AppException
   */
  public void setNotes(final MultiLanguageTextList notes) throws AppException {

    if (notes == null) {
      throw new AppException(IEG.ID_INVALID_INPUT);
    }

    this.notes = notes;

  }

  /**
   * @param policyLinks
   * @throws AppException
   */
  public void setPolicyLinks(final MultiLanguageTextList policyLinks)
      throws AppException {

    if (policyLinks == null) {
      throw new AppException(IEG.ID_INVALID_INPUT);
    }

    this.policyLinks = policyLinks;

  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * norvora.util.internal.ieg.impl.definition.PageContainer#getAllQuestionGroupIDs()
   */
  @Override
  public List<String> getAllQuestionGroupIDs() throws AppException,
      InformationalException {

    // This page's own ID comes first, even when it is empty, followed by the descendants
    // depth-first. For example, a page G1 with children G2 (holding G3) and G4 gives [G1, G2, G3,
    // G4].
    final List<String> returnList = new ArrayList<String>();

    // Get your own list
    final List<PageContainer> pagesList = children;

    returnList.add(questionGroupID);

    // Iterate through and call this method for all children of this parent
    for (final PageContainer questionPageDef : pagesList) {

      returnList.addAll(questionPageDef.getAllQuestionGroupIDs());
    }

    return returnList;

  }

  /**
   * @see norvora.util.internal.ieg.impl.definition.PageContainer#getAllSubscriptIDs()
   */
  @Override
  public List<String> getAllSubscriptIDs() throws InformationalException,
      AppException {

    // This page's own ID is not included. Each subscript child adds its ID, and then every child
    // adds whatever its own subtree reports.
    final List<String> returnList = new ArrayList<String>();

    // Get your own list
    final List<PageContainer> pageContainers = children;
    for (final PageContainer pageContainer : pageContainers) {
      if (pageContainer instanceof IEGSubScriptAdaptor) {
        returnList.add(((IEGSubScriptAdaptor) pageContainer).getElementID());
      }

      returnList.addAll(pageContainer.getAllSubscriptIDs());
    }
    return returnList;

  }

  /**
   * @return list of subscript IDs
   * @throws InformationalException
   * @throws AppException
   */
  public List<String> getSubscriptIDs() throws InformationalException,
      AppException {

    // Unlike getAllSubscriptIDs, this does not descend into subscripts. Every other child is cast
    // to QuestionPageDefinition, so any other container type throws ClassCastException.
    final List<String> returnList = new ArrayList<String>();

    // Get your own list
    final List<PageContainer> pageContainers = children;
    for (final PageContainer pageContainer : pageContainers) {
      if (pageContainer instanceof IEGSubScriptAdaptor) {
        returnList.add(((IEGSubScriptAdaptor) pageContainer).getElementID());
        continue;
      }

      returnList.addAll(((QuestionPageDefinition) pageContainer)
          .getSubscriptIDs());
    }
    return returnList;

  }

  /*
   * (non-Javadoc)
   * 
   * @see norvora.util.internal.ieg.impl.definition.PageContainer#getRoot()
   */
  @Override
  public PageContainer getRoot() {

    return this.root;
  }

  /*
   * (non-Javadoc)
   * 
   * @see norvora.util.internal.ieg.impl.definition.PageContainer#setRoot(norvora.util.internal
   * .ieg.impl.definition.PageContainer)
   */
  @Override
  public void setRoot(final PageContainer root) {

    this.root = root;
  }

  /**
   * Check that the page to be added doesn't already exist within the tree OR
   * that the scripts and question pages to be added only exist once within the tree. Also,
   * if linking a question page, check that parent elements do not loop back down
   * to children
   * 
   * @param child
   *          The child to be added
   * @throws AppException
   * @throws InformationalException
   */
  private void checkPage(final PageContainer child) throws AppException,
      InformationalException {

    // Scripts can never be nested under a page.
    if (child instanceof IEGScriptDefinition) {
      throw new AppException(IEG.ID_INVALID_INPUT);
    }

    // Check for question group duplicates within the tree
    final List<String> pageGroupIDList = child.getAllQuestionGroupIDs();
    // Every group ID below this page is compared with every ID in the child's subtree, so the cost
    // is the product of the two list sizes. Blank IDs never clash. Ancestors reached through root
    // are not consulted.
    for (final String groupID : getAllQuestionGroupIDs()) {
      for (final String pageGroupID : pageGroupIDList) {
        if (pageGroupID != null && pageGroupID.trim().length() > 0
            && pageGroupID.equals(groupID)) {
          throw new AppException(IEG.ID_CHILD_ELEMENT_ALREADY_DEFINED).arg(
              pageGroupID);
        }
      }
    }

    // Check for Subscript duplicates within the tree
    final List<String> pageScriptIDList = child.getAllSubscriptIDs();
    // Same pairwise comparison for subscript IDs, again limited to this page's subtree.
    for (final String scriptID : getAllSubscriptIDs()) {
      for (final String pageScriptID : pageScriptIDList) {
        if (pageScriptID != null && pageScriptID.trim().length() > 0
            && pageScriptID.equals(scriptID)) {
          throw new AppException(IEG.ID_CHILD_ELEMENT_ALREADY_DEFINED).arg(
              pageScriptID);
        }
      }
    }

    // Check for loops in the tree here
    if (child instanceof QuestionPageDefinition) {
      // Get the question groups attached to the topmost ancestor's tree
      PageContainer topContainer = this;
      while (topContainer.getRoot() != null) {
        topContainer = topContainer.getRoot();
      }
      List<String> parentList = topContainer.getAllQuestionGroupIDs();

      for (final Iterator<String> childList = child.getAllQuestionGroupIDs()
          .iterator(); childList.hasNext();) {
        final String childGroupID = childList.next();

        if (childGroupID != null && childGroupID.trim().length() > 0) {
          // Check upwards
          if (parentList.contains(childGroupID)) {
            throw new AppException(IEG.ID_CHILD_ELEMENT_ALREADY_DEFINED).arg(
                childGroupID).arg(this.questionGroupID);
          }
        }
      }
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see norvora.util.internal.ieg.impl.definition.PageContainer#createContainerXML(java.lang
   * .String, long)
   */
  @Override
  public Element createContainerXML(final String scriptID,
      final long pageParentID) throws AppException, InformationalException {

    // pageParentID is not used. The XML is built from this page.
    return TreeXMLGenerator.createQuestionPageXML(scriptID, this);
  }

  /**
   * Generate an element to this page definition and all its children
   * 
   * @param scriptID
   *          The scriptID of this page
   * @param topLevelPage
   *          This the toplevel pagecontainer - this is used for duplicate
   *          checking
   * @return Returns a JDOM Element representing this page
   * @throws AppException
   * @throws InformationalException
   */
  public Element createContainerXML(final String scriptID,
      final PageContainer topLevelPage) throws AppException,
      InformationalException {

    // The XML is built from this page and its children.
    return TreeXMLGenerator.createQuestionPageXML(scriptID,
        this);
  }

}
