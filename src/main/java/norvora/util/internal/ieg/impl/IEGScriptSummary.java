package norvora.util.internal.ieg.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.ieg.impl.IEGScriptResult;
import norvora.util.ieg.impl.QuestionPageResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Script summary object to hold a part of the script execution details
 */
public class IEGScriptSummary extends IEGScriptResult {

  private String name;

  /**
   * Default constructor
   */
  public IEGScriptSummary() {

  }

  /**
   * Constructor that takes the script execution object
   *
   * @param script
   * The script to summarize
   * @throws AppException
   * @throws InformationalException
   */
  public IEGScriptSummary(IEGScriptExecution script) throws AppException,
    InformationalException {

    // Only pages already visited are summarized, each wrapped in a QuestionPageSummary in visiting
    // order.
    this.setScriptID(script.getScriptID());
    this.name = script.getName();
    String scriptNotes = script.getScriptNotes();
    List<QuestionPageResult> pageSummaries = new ArrayList<QuestionPageResult>();

    // copy the pages
    for (QuestionPage page : script.getPreviousPages()) {
      pageSummaries.add(new QuestionPageSummary(page));
    }

    this.setPages(pageSummaries);

    // Null notes are stored as an empty string, so the summary never carries null notes.
    if (scriptNotes != null) {
      this.setScriptNotes(script.getScriptNotes());
    } else {
      this.setScriptNotes("");
    }
  }

  /**
   * Returns the script name
   *
   * @return the name
   */
  public String getName() {
    return name;
  }

  /**
   * Sets the script name
   *
   * @param name
   * the name to set
   */
  public void setName(String name) {
    this.name = name;
  }

}
