package norvora.util.ieg.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * An application's veto on editing IEG scripts and question groups. The class named by the
 * property norvora.iegeditor.callback.class implements it (with a public no-argument
 * constructor) and is asked before a script or a group is edited.
 */
public interface IEGEditorPreEditCallBack {

  /**
   * Asks whether a script may be edited.
   *
   * @param scriptID the ID of the script.
   * @return Boolean.FALSE to veto the edit.
   * @throws AppException passed on to the editor unchanged.
   * @throws InformationalException passed on to the editor unchanged.
   */
  Boolean canEditScript(String scriptID) throws AppException, InformationalException;

  /**
   * Asks whether a question group may be edited.
   *
   * @param groupID the ID of the question group.
   * @return Boolean.FALSE to veto the edit.
   * @throws AppException passed on to the editor unchanged.
   * @throws InformationalException passed on to the editor unchanged.
   */
  Boolean canEditGroup(String groupID) throws AppException, InformationalException;
}
