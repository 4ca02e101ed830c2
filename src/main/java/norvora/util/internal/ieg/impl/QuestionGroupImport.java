/*
 * Reads a question group from an XML file and stores it in the question group cache. The path must
 * be non-blank and must exist, and the file text is unmarshalled into a group. The group's own ID,
 * not anything in the request, then decides whether it is inserted or replaces an existing group.
 */
package norvora.util.internal.ieg.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.DatabaseException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.ieg.dataaccess.impl.QuestionGroupCache;
import norvora.util.internal.ieg.struct.IEGImportDetails;
import norvora.util.message.IEG;
import norvora.util.resources.StringUtil;
import norvora.util.tools.util.FileUtils;

import java.io.File;
import java.io.Reader;
import java.io.StringReader;

/**
 * Service class for supporting import of an XML version of a Question Group.
 */
public class QuestionGroupImport extends
    norvora.util.internal.ieg.base.QuestionGroupImport {

  public QuestionGroupImport() {
  }

  @Override
  public void importQuestionGroup(IEGImportDetails details)
      throws AppException, InformationalException, DatabaseException {

    String fileName = details.fileName;
    if (StringUtil.isNullOrEmpty(fileName)) {
      throw new AppException(IEG.ID_FILE_NAME_INVALID);
    }

    File file = new File(fileName);
    if (!file.exists()) {
      throw new AppException(IEG.ID_GROUP_FILE_NOT_FOUND).arg(fileName);
    }

    String xml = FileUtils.loadFile(file);
    Reader groupReader = new StringReader(xml);
    QuestionGroup group = (QuestionGroup) XMLBinding.getInstance()
            .getUnMarshalledObject(groupReader);

    boolean overwriteGroup = details.overwriteInd;
    QuestionGroupCache groupCache = QuestionGroupCache.getInstance();
    boolean groupExists = groupCache.questionGroupExists(group.getID());
    // Decision table: a new ID is inserted; an existing ID with overwriteInd false fails with the
    // already-exists error naming the ID; an existing ID with overwriteInd true is modified in
    // place.
    if (groupExists) {
      if (!overwriteGroup) {
        throw new AppException(IEG.ID_GROUP_ALREADY_EXISTS).arg(group.getID());
      }
      // save the existing group
      groupCache.modifyQuestionGroup(group);
    } else {
      // save a new group
      groupCache.insertQuestionGroup(group);
    }
  }

}
