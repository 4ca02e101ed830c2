/*
 * Writes one cached question group to a file as XML. The file name is checked for null or empty
 * first, then the group is fetched from the question group cache by its ID, marshalled by the
 * shared XML binding and written whole to the named file.
 */
package norvora.util.internal.ieg.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.ieg.dataaccess.impl.QuestionGroupCache;
import norvora.util.internal.ieg.struct.GroupExportDetails;
import norvora.util.message.IEG;
import norvora.util.resources.StringUtil;
import norvora.util.tools.util.FileUtils;

import java.io.File;

/**
 * Service for supporting export of an XML version of a Question Group.
 */
public class QuestionGroupExport extends norvora.util.internal.ieg.base.QuestionGroupExport {

  public QuestionGroupExport() {
  }

  @Override
  public void exportQuestionGroup(GroupExportDetails details)
      throws AppException, InformationalException {
    String fileName = details.fileName;

    // Checked before any File is built, so a blank name fails with the file-name error instead of
    // producing a path.
    if (StringUtil.isNullOrEmpty(fileName)) {
      throw new AppException(IEG.ID_FILE_NAME_INVALID).arg(fileName);
    }

    File questionGroupFile = new File(fileName);
    String groupID = details.groupID;
    QuestionGroupCache groupCache = QuestionGroupCache.getInstance();
    QuestionGroup group = groupCache.getQuestionGroup(groupID);
    String xml = XMLBinding.getInstance().getMarshalledObject(group);
    FileUtils.writeFile(xml, questionGroupFile);

  }

}
