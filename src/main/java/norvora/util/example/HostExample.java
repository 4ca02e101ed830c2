package norvora.util.example;

import norvora.util.internal.BizTransaction;
import norvora.util.internal.autorecovery.fact.AutoRecoveryManagerFactory;
import norvora.util.internal.autorecovery.intf.AutoRecoveryManager;
import norvora.util.internal.autorecovery.struct.AutoRecoveryFormData;
import norvora.util.internal.timezone.fact.ServerTimeZoneInformationFactory;
import norvora.util.internal.timezone.intf.ServerTimeZoneInformation;
import norvora.util.transaction.TransactionInfo;

/**
 * Plays the application server's part, and no more: it sets up a unit of work
 * for a user on the program's database (norvora.properties names it; the
 * program sets it up on first use), calls facades through their factories,
 * commits and prints what came back.
 * Usage: HostExample [user].
 */
public final class HostExample {

  private HostExample() {
  }

  /**
   * @param args the user name, "admin" when none is given.
   * @throws Exception when a call fails; the work is rolled back.
   */
  public static void main(final String[] args) throws Exception {
    final TransactionInfo transaction = TransactionInfo.setTransactionInfo(
      TransactionInfo.TransactionType.kOnline, new HostTransaction(), null, "en");

    transaction.setProgramUser(args.length > 0 ? args[0] : "admin");
    transaction.setProgramUserType("INTERNAL");
    transaction.begin();
    try {
      final ServerTimeZoneInformation timeZones =
        ServerTimeZoneInformationFactory.newInstance();

      System.out.println("server time zone: " + timeZones.getServerTimeZone().id);
      System.out.println("user time zone:   " + timeZones.getUserTimeZone().id);

      final AutoRecoveryManager autoRecovery = AutoRecoveryManagerFactory.newInstance();
      final AutoRecoveryFormData form = new AutoRecoveryFormData();

      form.foregroundPage = "Person_home";
      form.foregroundPageData = "{\"name\":\"draft\"}";
      form.backgroundTD = "Person_tab";
      System.out.println("saved:            " + autoRecovery.saveAutoRecovery(form).formData);
      System.out.println("read back:        " + autoRecovery.readAutoRecovery().formData);
      transaction.commit();
    } catch (final Exception e) {
      transaction.rollback();
      throw e;
    } finally {
      transaction.closeConnection();
    }
  }

  /** The unit of work of this host. */
  private static final class HostTransaction implements BizTransaction {

    @Override
    public String getName() {
      return "Host example";
    }

    @Override
    public boolean transactional() {
      return true;
    }
  }
}
