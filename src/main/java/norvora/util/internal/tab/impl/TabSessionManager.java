/*
 * Persists the current user's tab state string in the TabSession entity as two rows keyed by user
 * name, with sequence numbers 0 and 1, so a string longer than kMaxFragSize characters is stored
 * in two parts. getTabSessionData reads both rows and joins whatever exists. setTabSessionData
 * reads both rows and removes an orphan row when only one exists. It then splits the new string
 * with splitData and inserts or modifies both rows together. Each call takes the user from
 * TransactionInfo.getProgramUser.
 */
package norvora.util.internal.tab.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.tab.fact.TabSessionFactory;
import norvora.util.internal.tab.intf.TabSession;
import norvora.util.internal.tab.struct.TabSessionData;
import norvora.util.internal.tab.struct.TabSessionDtls;
import norvora.util.internal.tab.struct.TabSessionKey;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.NotFoundIndicator;

public class TabSessionManager extends
  norvora.util.internal.tab.base.TabSessionManager {

  /**
   * Length of the first fragment: a 5000-character state is stored as 3800 characters in row 0 and
   * 1200 in row 1. The second row receives the whole remainder, with no limit applied here.
   */
  private static final int kMaxFragSize = 3800;

  /**
   * Get tab session data
   * @return the stored fragments of the current user joined together
   */
  @Override
  public TabSessionData getTabSessionData()
    throws AppException, InformationalException {

    String userName;
    userName = TransactionInfo.getProgramUser();

    TabSessionKey tabSessionKeyObj0 = new TabSessionKey();
    TabSessionKey tabSessionKeyObj1 = new TabSessionKey();
    TabSession tabSessionObj =
      norvora.util.internal.tab.fact.TabSessionFactory.newInstance();
    TabSessionData dataObj = new TabSessionData();
    TabSessionDtls tabSessionDtlsObj0;
    TabSessionDtls tabSessionDtlsObj1;
    NotFoundIndicator notFoundIndicator0 = new NotFoundIndicator();
    NotFoundIndicator notFoundIndicator1 = new NotFoundIndicator();

    tabSessionKeyObj0.userName = userName;
    tabSessionKeyObj0.sequenceNo = 0;

    tabSessionDtlsObj0 =
      tabSessionObj.read(notFoundIndicator0, tabSessionKeyObj0);

    tabSessionKeyObj1.userName = userName;
    tabSessionKeyObj1.sequenceNo = 1;
    tabSessionDtlsObj1 =
      tabSessionObj.read(notFoundIndicator1, tabSessionKeyObj1);

    // Exactly one row exists, so its data alone is returned; for example, a leftover row 1 with no
    // row 0.
    if (notFoundIndicator0.isNotFound() != notFoundIndicator1
      .isNotFound()) {
      if (!notFoundIndicator0.isNotFound()) {
        dataObj.data = tabSessionDtlsObj0.data;
      } else {
        dataObj.data = tabSessionDtlsObj1.data;
      }
    } else if (notFoundIndicator0.isNotFound()
      && notFoundIndicator1.isNotFound()) {
      // When no rows exist yet, the result is an empty string rather than null.
      dataObj.data = "";
    } else {
      // Row 0 is placed first so that the join reverses splitData.
      dataObj.data = tabSessionDtlsObj0.data + tabSessionDtlsObj1.data;
    }
    return dataObj;

  }

  /**
   * Set tab session data
   */
  @Override
  public void setTabSessionData(TabSessionData tabSessionData)
    throws AppException, InformationalException {

    String userName;
    userName = TransactionInfo.getProgramUser();
    TabSession tabSessionObj = TabSessionFactory.newInstance();

    TabSessionKey tabSessionKeyObj0 = new TabSessionKey();
    TabSessionKey tabSessionKeyObj1 = new TabSessionKey();

    TabSessionDtls tabSessionDtlsObj0;
    TabSessionDtls tabSessionDtlsObj1;
    NotFoundIndicator notFoundIndicator0 = new NotFoundIndicator();
    NotFoundIndicator notFoundIndicator1 = new NotFoundIndicator();

    tabSessionKeyObj0.userName = userName;
    tabSessionKeyObj0.sequenceNo = 0;

    tabSessionDtlsObj0 =
      tabSessionObj.read(notFoundIndicator0, tabSessionKeyObj0);

    tabSessionKeyObj1.userName = userName;
    tabSessionKeyObj1.sequenceNo = 1;
    tabSessionDtlsObj1 =
      tabSessionObj.read(notFoundIndicator1, tabSessionKeyObj1);

    if (notFoundIndicator0.isNotFound() != notFoundIndicator1
      .isNotFound()) {
      // Entry was partially deleted, remaining data stored is irrelevant
      if (notFoundIndicator0.isNotFound()) {
        tabSessionObj.remove(tabSessionKeyObj1);
        // Marking the removed row as missing makes the branch below treat the pair as absent and
        // insert both rows afresh, so afterwards the two rows exist together.
        notFoundIndicator1.setNotFound(true);
      } else {
        tabSessionObj.remove(tabSessionKeyObj0);
        notFoundIndicator0.setNotFound(true);
      }
    }

    // splitData never returns null elements, so both rows are written even for a null or short
    // state.
    String[] dataArr = splitData(tabSessionData.data);

    if (notFoundIndicator0.isNotFound()
      && notFoundIndicator1.isNotFound()) {
      tabSessionDtlsObj0 = new TabSessionDtls();
      tabSessionDtlsObj0.data = dataArr[0];
      tabSessionDtlsObj0.userName = userName;
      tabSessionDtlsObj0.sequenceNo = 0;
      tabSessionObj.insert(tabSessionDtlsObj0);

      tabSessionDtlsObj1 = new TabSessionDtls();
      tabSessionDtlsObj1.data = dataArr[1];
      tabSessionDtlsObj1.userName = userName;
      tabSessionDtlsObj1.sequenceNo = 1;
      tabSessionObj.insert(tabSessionDtlsObj1);
    } else {
      // Both rows exist here, so the records read above are reused and only their data is
      // replaced. Row 1 is rewritten with an empty string when the new state fits in one fragment,
      // which clears any older overflow.
      tabSessionDtlsObj0.data = dataArr[0];
      tabSessionObj.modify(tabSessionKeyObj0, tabSessionDtlsObj0);

      tabSessionDtlsObj1.data = dataArr[1];
      tabSessionObj.modify(tabSessionKeyObj1, tabSessionDtlsObj1);
    }
  }

  /**
   * If the Tab State data is longer than kMaxFragSize characters it is
   * split into 2 parts
   * @param data the tab state data, may be null
   * @return the two fragments, never null
   */
  private String[] splitData(String data) {
    final String[] ret = new String[2];

    if (data != null) {
      // The comparison is strict: exactly 3800 characters stays whole in the first fragment with
      // an empty second one, while 3801 splits into 3800 and 1.
      if (data.length() > kMaxFragSize) {
        ret[0] = data.substring(0, kMaxFragSize);
        ret[1] = data.substring(kMaxFragSize);
      } else {
        ret[0] = data;
        ret[1] = "";
      }
    } else {
      ret[0] = "";
      ret[1] = "";
    }

    return ret;
  }

}
