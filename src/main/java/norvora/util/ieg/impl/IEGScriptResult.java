package norvora.util.ieg.impl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.ieg.impl.IEGScriptExecution;

/**
 * The result of an execution of an IEG script: the script ID, the script notes and the results
 * of the answered pages.
 */
public class IEGScriptResult implements Serializable {

  /** Serialization version identifier. */
  private static final long serialVersionUID = 1L;

  /** The script ID. */
  private String scriptID;

  /** The script notes. */
  private String scriptNotes;

  /** The results of the answered pages, in script order. */
  private List<QuestionPageResult> pages = new ArrayList<QuestionPageResult>();

  /**
   * Creates an empty result.
   */
  public IEGScriptResult() {
  }

  /**
   * Creates the result of an execution.
   *
   * @param execution the execution.
   * @throws AppException when a page result cannot be built.
   * @throws InformationalException when a page result cannot be built.
   */
  public IEGScriptResult(final IEGScriptExecution execution)
    throws AppException, InformationalException {
    scriptID = execution.getScriptID();
    scriptNotes = execution.getScriptNotes();
    if (execution.getScript() != null) {
      pages = execution.getScript().getResultPages();
    }
  }

  /**
   * @return the script ID.
   */
  public String getScriptID() {
    return scriptID;
  }

  /**
   * @param scriptID the script ID.
   */
  public void setScriptID(final String scriptID) {
    this.scriptID = scriptID;
  }

  /**
   * @return the results of the answered pages.
   */
  public List<QuestionPageResult> getPages() {
    return pages;
  }

  /**
   * @param pages the results of the answered pages.
   */
  public void setPages(final List<QuestionPageResult> pages) {
    this.pages = pages;
  }

  /**
   * @return the script notes.
   */
  public String getScriptNotes() {
    return scriptNotes;
  }

  /**
   * @param scriptNotes the script notes.
   */
  public void setScriptNotes(final String scriptNotes) {
    this.scriptNotes = scriptNotes;
  }
}
