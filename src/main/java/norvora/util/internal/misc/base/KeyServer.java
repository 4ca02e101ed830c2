package norvora.util.internal.misc.base;

import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.internal.misc.struct.KeyServerDtls;
import norvora.util.internal.misc.struct.KeyServerKey;
import norvora.util.internal.misc.struct.KeyServerMinimalRead;
import norvora.util.internal.misc.struct.KeyServerMinimalWrite;
import norvora.util.resources.Configuration;
import norvora.util.type.NotFoundIndicator;

/**
 * This table contains the last known key of each entity type within Norvora.
 */
public abstract class KeyServer implements norvora.util.internal.misc.intf.KeyServer {

	// __________________________________________________________________________
	/**
	 * This method performs an INSERT operation on the table.
	 * 
	 * @param dtls
	 *            a populated KeyServerDtls structure
	 */
	// ____________________________________________________________________
	@Override
	public void insert(KeyServerDtls dtls) throws AppException,
	InformationalException {
		// Each row holds the last known key of one entity type. The audit flag for this insert is
		// read once at class initialisation and defaults to false.
		insert$da.execute((NotFoundIndicator) null, dtls);
	}

	// __________________________________________________________________________
	/**
	 * Obtains and returns the details of a row in the table. The operation will
	 * not succeed for an non-existent row.
	 * 
	 * @param key
	 *            the key of the row
	 * 
	 * @return the row's data
	 */
	// ____________________________________________________________________
	@Override
	public KeyServerDtls read(KeyServerKey key, boolean doLocking)
	throws AppException, InformationalException {
		KeyServerDtls dtls;


		// Pass doLocking as true when the last key read here will be advanced and written back
		// with modify or nsmodifyMinimal. Otherwise two callers can read the same last key before
		// either writes it.
		dtls = (KeyServerDtls) read$da.execute((NotFoundIndicator) null, key, doLocking);

		return dtls;
	}

	// __________________________________________________________________________
	/**
	 * Obtains and returns the details of a row in the table. The operation will
	 * not succeed for an non-existent row.
	 * 
	 * @param key
	 *            the key of the row
	 * 
	 * @return the row's data
	 */
	// ____________________________________________________________________
	@Override
	public KeyServerDtls read(NotFoundIndicator nfi, KeyServerKey key,
			boolean doLocking) throws AppException, InformationalException {
		KeyServerDtls dtls;

		// nfi goes straight to execute. With a null nfi this call is identical to read(key,
		// doLocking).
		dtls = (KeyServerDtls) read$da.execute(nfi, key, doLocking);
		return dtls;
	}

	// __________________________________________________________________________
	/**
	 * Obtains and returns the details of a row in the table. The operation will
	 * not succeed for an non-existent row.
	 * 
	 * @param key
	 *            the key of the row
	 * 
	 * @return the row's data
	 */
	// ____________________________________________________________________
	@Override
	public KeyServerDtls read(KeyServerKey key) throws AppException,
	InformationalException {
		KeyServerDtls dtls;
		// This overload never locks the row, so its result must not be advanced and written back
		// under concurrency.
		dtls = (KeyServerDtls) read$da.execute((NotFoundIndicator) null, key, false);
		return dtls;
	}

	// __________________________________________________________________________
	/**
	 * Obtains and returns the details of a row in the table. The operation will
	 * not succeed for an non-existent row.
	 * 
	 * @param key
	 *            the key of the row
	 * 
	 * @return the row's data
	 */
	// ____________________________________________________________________
	@Override
	public KeyServerDtls read(NotFoundIndicator nfi, KeyServerKey key)
	throws AppException, InformationalException {
		KeyServerDtls dtls;
		// This overload is identical to read(nfi, key, false), so the row is not locked.
		dtls = (KeyServerDtls) read$da.execute(nfi, key, false);
		return dtls;
	}

	// __________________________________________________________________________
	/**
	 * This method performs an UPDATE operation on the table.
	 * 
	 * @param key
	 *            the key of the row being updated
	 * @param dtls
	 *            a populated KeyServerDtls structure
	 */
	// ____________________________________________________________________
	@Override
	public void modify(KeyServerKey key, KeyServerDtls dtls)
	throws AppException, InformationalException {
		// key selects the row and dtls supplies every column of KeyServerDtls. nsmodifyMinimal
		// writes only the KeyServerMinimalWrite fields.
		modify$da.execute((NotFoundIndicator) null, key, dtls);
	}

	// __________________________________________________________________________
	/**
	 * This method performs an NSREAD operation on the table.
	 * 
	 * @param key
	 *            the key of the row to be read
	 * 
	 * @return the row's data
	 */
	// ____________________________________________________________________
	@Override
	public KeyServerMinimalRead nsreadMinimal(KeyServerKey key,
			boolean doLocking) throws AppException, InformationalException {
		KeyServerMinimalRead dtls;

		// The row comes back as KeyServerMinimalRead through the nsread metadata, not as the full
		// KeyServerDtls. The locking rule of read applies when the value will be written with
		// nsmodifyMinimal.
		dtls = (KeyServerMinimalRead) nsreadMinimal$da.execute((NotFoundIndicator) null, key, doLocking);

		return dtls;
	}

	// __________________________________________________________________________
	/**
	 * This method performs an NSREAD operation on the table.
	 * 
	 * @param key
	 *            the key of the row to be read
	 * 
	 * @return the row's data
	 */
	// ____________________________________________________________________
	@Override
	public KeyServerMinimalRead nsreadMinimal(NotFoundIndicator nfi, KeyServerKey key,
			boolean doLocking) throws AppException, InformationalException {
		KeyServerMinimalRead dtls;

		// With a null nfi this call is identical to nsreadMinimal(key, doLocking).
		dtls = (KeyServerMinimalRead) nsreadMinimal$da.execute(nfi, key, doLocking);
		return dtls;
	}

	// __________________________________________________________________________
	/**
	 * This method performs an NSREAD operation on the table.
	 * 
	 * @param key
	 *            the key of the row to be read
	 * 
	 * @return the row's data
	 */
	// ____________________________________________________________________
	@Override
	public KeyServerMinimalRead nsreadMinimal(KeyServerKey key) throws AppException,
	InformationalException {
		KeyServerMinimalRead dtls;
		// This overload takes no lock, so it is unsuited to reading a key that will then be
		// advanced.
		dtls = (KeyServerMinimalRead) nsreadMinimal$da.execute((NotFoundIndicator) null, key, false);
		return dtls;
	}

	// __________________________________________________________________________
	/**
	 * This method performs an NSREAD operation on the table.
	 * 
	 * @param key
	 *            the key of the row to be read
	 * 
	 * @return the row's data
	 */
	// ____________________________________________________________________
	@Override
	public KeyServerMinimalRead nsreadMinimal(NotFoundIndicator nfi, KeyServerKey key)
	throws AppException, InformationalException {
		KeyServerMinimalRead dtls;
		// This overload is identical to nsreadMinimal(nfi, key, false).
		dtls = (KeyServerMinimalRead) nsreadMinimal$da.execute(nfi, key, false);
		return dtls;
	}

	// __________________________________________________________________________
	/**
	 * This method performs an NSMODIFY operation on the table.
	 * 
	 * @param key
	 *            the key of the row being updated
	 * @param dtls
	 *            a populated KeyServerMinimalWrite structure
	 */
	// ____________________________________________________________________
	@Override
	public void nsmodifyMinimal(KeyServerKey key, KeyServerMinimalWrite dtls)
	throws AppException, InformationalException {
		// Only the fields of KeyServerMinimalWrite are written, through the nsmodify metadata.
		// Hold the row lock from a locking read first so the written value is based on the latest
		// one.
		nsmodifyMinimal$da.execute((NotFoundIndicator) null, key, dtls);
	}

	// ____________________________________________________________________
	/**
	 * Run time meta data for insert method <code>Insert</code>
	 */
	private static final DataAccess insert$da = DataAccessFactory
	.newInstance(new DatabaseMetaData(DataAccess.kNoResultClass,
			KeyServerDtls.class, DataAccess.kNoArg2Class,
			"insert", "KeyServer", "insert",
			Configuration
			.getBooleanProperty("norvora.audit.audittrail.norvora.util.internal.misc.KeyServer.insert",
			false), null, false,
			true));
	// ____________________________________________________________________
	/**
	 * Run time meta data for read method <code>Read record</code>
	 */
	private static final DataAccess read$da = DataAccessFactory
	.newInstance(new DatabaseMetaData(KeyServerDtls.class,
			KeyServerKey.class, DataAccess.kNoArg2Class,
			"read", "KeyServer", "read",
			Configuration
			.getBooleanProperty("norvora.audit.audittrail.norvora.util.internal.misc.KeyServer.read",
			false), null, false));
	// ____________________________________________________________________
	/**
	 * Run time meta data for modify method <code>Modify with load key</code>
	 */
	private static final DataAccess modify$da = DataAccessFactory
	.newInstance(new DatabaseMetaData(DataAccess.kNoResultClass,
			KeyServerKey.class, KeyServerDtls.class,
			"modify", "KeyServer", "modify",
			Configuration
			.getBooleanProperty("norvora.audit.audittrail.norvora.util.internal.misc.KeyServer.modify",
			false), null, false,
			true));
	// ____________________________________________________________________
	/**
	 * Run time meta data for read method <code>Read record</code>
	 */
	private static final DataAccess nsreadMinimal$da = DataAccessFactory
	.newInstance(new DatabaseMetaData(KeyServerMinimalRead.class,
			KeyServerKey.class, DataAccess.kNoArg2Class,
			"nsread", "KeyServer",
			"nsreadMinimal",
			Configuration
			.getBooleanProperty("norvora.audit.audittrail.norvora.util.internal.misc.KeyServer.nsreadMinimal",
			false), null, false));
	// ____________________________________________________________________
	/**
	 * Run time meta data for modify method <code>Modify with load key</code>
	 */
	private static final DataAccess nsmodifyMinimal$da = DataAccessFactory
	.newInstance(new DatabaseMetaData(DataAccess.kNoResultClass,
			KeyServerKey.class, KeyServerMinimalWrite.class,
			"nsmodify", "KeyServer",
			"nsmodifyMinimal",
			Configuration
			.getBooleanProperty("norvora.audit.audittrail.norvora.util.internal.misc.KeyServer.nsmodifyMinimal",
			false), null, false,
			true));
}
