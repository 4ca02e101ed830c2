/*
 * Exports a script definition as XML and, on request, the question groups and subscripts it uses.
 * The script is fetched from the script cache, marshalled and written to the named file. When
 * exportFullScriptInd is set, the script's page tree is walked for associated items: each group
 * goes through the question group exporter, and each subscript goes back through exportScript with
 * the same flag, so its own groups and subscripts follow. Companion files go in the same directory
 * as the main file.
 */
package norvora.util.internal.ieg.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.ieg.dataaccess.impl.IEGScriptCache;
import norvora.util.internal.ieg.fact.QuestionGroupExportFactory;
import norvora.util.internal.ieg.impl.definition.IEGScriptDefinition;
import norvora.util.internal.ieg.impl.definition.IEGSubScriptAdaptor;
import norvora.util.internal.ieg.impl.definition.PageContainer;
import norvora.util.internal.ieg.impl.definition.QuestionPageDefinition;
import norvora.util.internal.ieg.struct.GroupExportDetails;
import norvora.util.internal.ieg.struct.IEGScriptExportDetails;
import norvora.util.message.IEG;
import norvora.util.resources.StringUtil;
import norvora.util.resources.Trace;
import norvora.util.tools.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Service for supporting export of an XML version of an IEG script.
 */
public class ScriptExport extends norvora.util.internal.ieg.base.ScriptExport {
  
  public ScriptExport() {
    
  }

  @Override
  public void exportScript(IEGScriptExportDetails details) 
      throws AppException, InformationalException {
    String fileName = details.fileName;
    
    if (StringUtil.isNullOrEmpty(fileName)) {
      throw new AppException(IEG.ID_FILE_NAME_INVALID).arg(fileName);
    }
    
    File scriptFile = new File(fileName);
    String scriptID = details.scriptID;
    IEGScriptCache scriptFactory = IEGScriptCache.getInstance();
    IEGScriptDefinition script = scriptFactory.getScript(scriptID);
    String xml = XMLBinding.getInstance().getMarshalledObject(script);
    FileUtils.writeFile(xml, scriptFile);
    if (details.exportFullScriptInd) {
      // The directory part keeps the trailing slash: "out/main.xml" gives "out/", so group G1 is
      // written to "out/G1.gx". With no "/" in the name, lastIndexOf returns -1 and the prefix is
      // empty, which places the files relative to the working directory.
      String outputDir = fileName.substring(0,fileName.lastIndexOf("/")+1);
      norvora.util.internal.ieg.intf.QuestionGroupExport groupExportor = QuestionGroupExportFactory.newInstance(); 
      // export the associated question groups and subscripts
      List<? extends Object> associatedData = getAssociatedData(script);
      Iterator<? extends Object> iter = associatedData.iterator();
      while (iter.hasNext()) {
        Object item = iter.next();
        if (item instanceof QuestionGroup) {
          QuestionGroup group = (QuestionGroup) item;
          String groupID = group.getID();
          String groupOutPutFileName = outputDir + groupID + kQuestionGroupFileSuffix;
          File outPutFile = new File(groupOutPutFileName);
          // A missing file or a writable existing one is exported; an existing read-only file is
          // left alone with a warning, and the loop goes on to the next item instead of failing
          // the export.
          if (!outPutFile.exists() || outPutFile.canWrite()) {
            GroupExportDetails groupDetail = new GroupExportDetails();
            groupDetail.groupID = groupID;
            groupDetail.fileName = groupOutPutFileName;
            groupExportor.exportQuestionGroup(groupDetail);
          } else {
            Trace.kRulesLogger.
            warn("The question group file: " + groupOutPutFileName + " is read only and cannot be overwritten.");
          }
        }
        if (item instanceof IEGSubScriptAdaptor) {
          IEGSubScriptAdaptor subscript = (IEGSubScriptAdaptor) item;
          String subscriptID = subscript.getElementID();
          String subscriptOutPutFileName = outputDir + subscriptID + kSubscriptFileSuffix;
          File outPutFile = new File(subscriptOutPutFileName);
          if (!outPutFile.exists() || outPutFile.canWrite()) {
            IEGScriptExportDetails subscriptDetail = new IEGScriptExportDetails();
            subscriptDetail.scriptID = subscriptID;
            subscriptDetail.fileName = subscriptOutPutFileName;
            subscriptDetail.exportFullScriptInd = true;
            exportScript(subscriptDetail);
          } else {
            Trace.kRulesLogger.
            warn("The subscript file: " + subscriptOutPutFileName + " is read only and cannot be overwritten.");
          }          
        }
      }
    }
  }
  
  /**
   * Collects items in child order: each subscript child, and for each question page child, its
   * question group followed by whatever that page's own children yield. Subscript children are not
   * descended, because their contents are exported when exportScript recurses on them. A group
   * used by several pages is listed once per page, so it is exported once per use, to the same
   * file.
   */
  private List<Object> getAssociatedData(PageContainer iegData) throws AppException, InformationalException {
    List<PageContainer> children = iegData.getChildren();
    List<Object> associatedDataList = new ArrayList<Object>();
    Iterator<PageContainer> iter = children.iterator();
    while (iter.hasNext()) {
      PageContainer child = iter.next();
      if (child instanceof IEGSubScriptAdaptor) {
       associatedDataList.add(child); 
      }
      if (child instanceof QuestionPageDefinition) {
        associatedDataList.add(((QuestionPageDefinition) child).getQuestionGroup());
        associatedDataList.addAll(getAssociatedData(child));
      }
    }
    return associatedDataList;
  }
  private static final String kQuestionGroupFileSuffix = ".gx";
  private static final String kSubscriptFileSuffix = ".sx";
}
