package norvora.util.internal.ieg.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.ieg.impl.definition.IEGScriptDefinition;
import norvora.util.internal.ieg.impl.definition.IEGSubScriptAdaptor;
import norvora.util.internal.ieg.impl.definition.PageContainer;
import norvora.util.internal.ieg.impl.definition.QuestionPageDefinition;
import norvora.util.type.UniqueID;

/**
 * A factory class for creating page containers.
 *
 *
 */
public final class PageContainerExecutionFactory {

  /**
   * Static factory only; it is never instantiated.
   */
  private PageContainerExecutionFactory() {
  }

  /**
   * Creates page containers. The container could be a shallow data structure
   * for holding a parent child relationship between question page from script /
   * sub script to its question groups.
   *
   * @param scriptID
   * @param scriptExecutionObject
   * @param locale
   * @param pageContainer
   * @param root
   * @return PageContainerExecution
   * @throws AppException
   */
  public static PageContainerExecution createContainer(String scriptID,
      IEGScriptExecution scriptExecutionObject, String locale,
      Object pageContainer, PageContainerExecution root)
      throws AppException, InformationalException {
    // Question pages become QuestionPage objects, and scripts and sub-scripts become IEGScript
    // objects. Any other type, including null, makes the method return null.
    if (pageContainer instanceof QuestionPageDefinition) {
      QuestionPageDefinition qpd = (QuestionPageDefinition) pageContainer;
      // build question page meta data
      QuestionPageMetaData questionPageMetaData = new QuestionPageMetaData();
      questionPageMetaData.setId(qpd.getElementID());
      questionPageMetaData.setName(qpd.getName(locale));
      questionPageMetaData.setLegislationLink(qpd.getLegislationLink(locale));
      questionPageMetaData.setPolicyLink(qpd.getPolicyLink(locale));
      questionPageMetaData.setNotes(qpd.getNotes(locale));
      questionPageMetaData
          .setLoopSizeExpression(qpd.getLoopSizeExpressionObject().getExpression());
      questionPageMetaData.setLocale(locale);

      // get question page from fresh script or stored script
      QuestionPage questionPage = QuestionPageFactory.getQuestionPage(
          scriptExecutionObject, 0, questionPageMetaData);
      questionPage.setRoot(root);
      questionPage.setScriptID(scriptID);
      // The page takes its loop index from the root's child loop index, so root must not be null
      // on this branch.
      questionPage.setLoopIndex(root.getChildLoopIndex());

      return questionPage;
    } 
    else if (pageContainer instanceof IEGScriptDefinition
        || pageContainer instanceof IEGSubScriptAdaptor) {
      // Both script definition types are handed on as a PageContainer, so the cast fails if either
      // type is not one.
      IEGScript script = new IEGScript(scriptExecutionObject,
          locale, (PageContainer) pageContainer, root);
      // Siblings are found by execution ID, so a script needs its own, as a page does.
      script.setExecutionID(UniqueID.nextUniqueID());
      return script;
    }
    
    return null;
      
  }

}
