/*
 * Tests code tables end to end through the static norvora.util.type.CodeTable helpers, the client
 * facade, the admin facade and the entities. It covers locale fallback, parent and child tables,
 * the cached copy and its version, item maintenance, rename and hierarchy removal. The shared
 * fixture is written once as admin and committed, so it survives each test's rollback. Each test
 * then runs as user in a unit of work that is rolled back.
 */
package norvora.util.internal.codetable;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import norvora.util.TestHost;
import norvora.util.administration.fact.CodeTableAdminFactory;
import norvora.util.administration.intf.CodeTableAdmin;
import norvora.util.administration.struct.CodeTableHeaderDetails;
import norvora.util.administration.struct.CodeTableItemDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.internal.codetable.fact.CodeTableDataFactory;
import norvora.util.internal.codetable.fact.CodeTableFactory;
import norvora.util.internal.codetable.fact.CodeTableHeaderFactory;
import norvora.util.internal.codetable.fact.CodeTableHierarchyFactory;
import norvora.util.internal.codetable.fact.CodeTableItemFactory;
import norvora.util.internal.codetable.impl.CodeTableImpl;
import norvora.util.internal.codetable.intf.CodeTable;
import norvora.util.internal.codetable.struct.CTItem;
import norvora.util.internal.codetable.struct.CTItemDescAndCodeList;
import norvora.util.internal.codetable.struct.CTItemKey;
import norvora.util.internal.codetable.struct.CodeTableChildCodeList;
import norvora.util.internal.codetable.struct.CodeTableDataDtls;
import norvora.util.internal.codetable.struct.CodeTableDataKey;
import norvora.util.internal.codetable.struct.CodeTableGetOneCodeTableIn;
import norvora.util.internal.codetable.struct.CodeTableGetOneCodeTableResult;
import norvora.util.internal.codetable.struct.CodeTableHeaderDtls;
import norvora.util.internal.codetable.struct.CodeTableHeaderKey;
import norvora.util.internal.codetable.struct.CodeTableHeaderTableNameDtls;
import norvora.util.internal.codetable.struct.CodeTableHierarchyDtls;
import norvora.util.internal.codetable.struct.CodeTableHierarchyKey;
import norvora.util.internal.codetable.struct.CodeTableItemDtls;
import norvora.util.internal.codetable.struct.CodeTableItemKey;
import norvora.util.internal.codetable.struct.CodeTableWithHierarchyDtls;
import norvora.util.internal.misc.fact.CacheVersionFactory;
import norvora.util.internal.misc.struct.CacheVersionKey;
import norvora.util.message.INFRASTRUCTURE;
import norvora.util.type.NotFoundIndicator;

import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Fixture: CTColour (RED in en and fr, BLUE en, GREEN en disabled) is the top
 * of hierarchy CTColours; its child CTShade has CRIMSON under RED, NAVY under
 * BLUE and ORPHAN with no parent code. Tests that write use their own tables.
 */
class CodeTableTest {

  /**
   * Runs once, before all tests, in its own unit of work; it commits at the end so the fixture
   * outlives the per-test rollbacks.
   */
  @BeforeAll
  static void addTables() throws Exception {
    TestHost.begin("admin");
    CodeTableImpl.reloadCache(0);
    // CTColour defaults to RED and has no parent table. CTShade names CTColour as its parent,
    // which is why CTColour's child table is later CTShade.
    header("CTColour", "RED", "");
    header("CTShade", "", "CTColour");
    // The hierarchy row names only its top table, CTColour; CTShade joins it through the parent
    // link in its own header.
    final CodeTableHierarchyDtls hierarchy = new CodeTableHierarchyDtls();
    hierarchy.hierarchyName = "CTColours";
    hierarchy.codetable = "CTColour";
    CodeTableHierarchyFactory.newInstance().insert(hierarchy);
    // The sort orders 2, 1, 3 differ from insertion order, so the listings below can only be in
    // BLUE, RED, GREEN order if sorted by sortOrder. GREEN is stored disabled.
    addItem("CTColour", "RED", "en", "Red", 2, true);
    addItem("CTColour", "RED", "fr", "Rouge", 2, true);
    addItem("CTColour", "BLUE", "en", "Blue", 1, true);
    addItem("CTColour", "GREEN", "en", "Green", 3, false);
    // The child items exist in en only. ORPHAN's empty parent code is later read back as having no
    // parent, and getParentCode returns null for it.
    childItem("CTShade", "CRIMSON", "Crimson", "RED");
    childItem("CTShade", "NAVY", "Navy", "BLUE");
    childItem("CTShade", "ORPHAN", "Orphan", "");
    TestHost.commit();
  }

  @BeforeEach
  void begin() {
    TestHost.begin("user");
  }

  @AfterEach
  void end() {
    TestHost.rollback();
  }

  /**
   * Writes a header at version 1, the version that the later rename passes back. An empty parent
   * makes a top-level table, whose getParentCodeTable is null.
   */
  private static void header(final String name, final String defaultCode,
    final String parent) throws Exception {
    final CodeTableHeaderDtls dtls = new CodeTableHeaderDtls();
    dtls.tableName = name;
    dtls.defaultCode = defaultCode;
    dtls.parentCodetable = parent;
    dtls.versionNo = 1;
    CodeTableHeaderFactory.newInstance().insert(dtls);
  }

  /**
   * Adds one item in one locale through CodeTableAdmin.addItem rather than the item entity, so
   * admin-side effects such as the header timestamp apply.
   */
  private static void addItem(final String table, final String code,
    final String locale, final String description, final int sortOrder,
    final boolean enabled) throws Exception {
    final CodeTableItemDetails dtls = new CodeTableItemDetails();
    dtls.tableName = table;
    dtls.code = code;
    dtls.locale = locale;
    dtls.description = description;
    dtls.sortOrder = sortOrder;
    dtls.isEnabled = enabled;
    CodeTableAdminFactory.newInstance().addItem(dtls);
  }

  /** Parent codes are set through the item entity; the admin item has none. */
  private static void childItem(final String table, final String code,
    final String description, final String parentCode) throws Exception {
    final CodeTableItemDtls dtls = new CodeTableItemDtls();
    dtls.tableName = table;
    dtls.code = code;
    dtls.localeIdentifier = "en";
    dtls.description = description;
    dtls.isEnabled = true;
    dtls.parentCode = parentCode;
    dtls.versionNo = 1;
    CodeTableItemFactory.newInstance().insert(dtls);
  }

  private static CTItemKey key(final String table, final String code,
    final String locale) {
    final CTItemKey key = new CTItemKey();
    key.tableName = table;
    key.code = code;
    key.locale = locale;
    return key;
  }

  /**
   * cacheVersionNumber is the version the client holds. With 0, the server answers from its cached
   * copy. A number above the server's own makes it reload and adopt that number, as the cache test
   * shows with 4.
   */
  private static CodeTableGetOneCodeTableIn table(final String name,
    final String locale, final long version) {
    final CodeTableGetOneCodeTableIn in = new CodeTableGetOneCodeTableIn();
    in.tableName = name;
    in.locale = locale;
    in.cacheVersionNumber = version;
    return in;
  }

  /**
   * Renders each item as code=description/sortOrder, with a trailing - when disabled, separated by
   * spaces; disabled GREEN with sort order 3 gives GREEN=Green/3-.
   */
  private static String codes(final Iterable<CTItem> items) {
    final StringBuilder text = new StringBuilder();
    for (final CTItem item : items) {
      text.append(item.code).append('=').append(item.description).append('/')
        .append(item.sortOrder).append(item.isEnabled ? "" : "-").append(' ');
    }
    return text.toString().trim();
  }

  @Test
  void staticLookups() throws Exception {
    assertEquals("Rouge", norvora.util.type.CodeTable.getOneItem("CTColour", "RED", "fr"));
    // Without a locale argument the lookup gives Red here, not the fr text Rouge.
    assertEquals("Red", norvora.util.type.CodeTable.getOneItem("CTColour", "RED"));
    assertFalse(norvora.util.type.CodeTable.isEnabled("CTColour", "GREEN", "en"));
    assertEquals(3, norvora.util.type.CodeTable.sortOrder("CTColour", "GREEN", "en"));
    // Codes come back ordered by sortOrder (BLUE 1, RED 2, GREEN 3), and the disabled GREEN is
    // still listed.
    assertArrayEquals(new String[] {"BLUE", "RED", "GREEN"},
      norvora.util.type.CodeTable.getAllCodes("CTColour", "en"));
    assertEquals("RED", norvora.util.type.CodeTable.getDefaultItem("CTColour"));
    // Adding items touched the header's timestamp.
    assertFalse(norvora.util.type.CodeTable.getTimestamp("CTColour").isZero());
  }

  @Test
  void localeFallsBackToLanguageThenFallbackLocale() throws Exception {
    // fr_CA has no rows of its own, so the lookup falls back to its language, fr.
    assertEquals("Rouge", norvora.util.type.CodeTable.getOneItem("CTColour", "RED", "fr_CA"));
    // A code missing in fr is served from the fallback locale en within the fr slot.
    assertEquals("Blue", norvora.util.type.CodeTable.getOneItem("CTColour", "BLUE", "fr"));
    // de has no rows at all, so the text, the sort order and the enabled flag all come from en.
    assertEquals("Red", norvora.util.type.CodeTable.getOneItem("CTColour", "RED", "de"));
    assertEquals(1, norvora.util.type.CodeTable.sortOrder("CTColour", "BLUE", "de"));
    assertTrue(norvora.util.type.CodeTable.isEnabled("CTColour", "RED", "de"));
    // An unknown code in a known table gives an empty string, not an error.
    assertEquals("", norvora.util.type.CodeTable.getOneItem("CTColour", "PINK", "en"));
  }

  @Test
  void hierarchyLinks() throws Exception {
    // Both tables count as part of a hierarchy: CTColour as its top, and CTShade through its
    // parent link.
    assertTrue(norvora.util.type.CodeTable.isHierarchy("CTColour"));
    assertTrue(norvora.util.type.CodeTable.isHierarchy("CTShade"));
    assertEquals("CTShade", norvora.util.type.CodeTable.getChildCodeTable("CTColour"));
    assertNull(norvora.util.type.CodeTable.getChildCodeTable("CTShade"));
    assertEquals("CTColour", norvora.util.type.CodeTable.getParentCodeTable("CTShade"));
    assertNull(norvora.util.type.CodeTable.getParentCodeTable("CTColour"));
    assertEquals("RED", norvora.util.type.CodeTable.getParentCode("CTShade", "CRIMSON"));
    assertNull(norvora.util.type.CodeTable.getParentCode("CTShade", "ORPHAN"));
  }

  @Test
  void unknownTableFails() {
    // The static helpers report an unknown table as an unchecked AppRuntimeException whose wrapped
    // AppException carries ID_NO_SUCH_TABLE.
    final AppRuntimeException e = assertThrows(AppRuntimeException.class,
      () -> norvora.util.type.CodeTable.getOneItem("CTNone", "X", "en"));
    assertEquals(INFRASTRUCTURE.ID_NO_SUCH_TABLE, e.getAppException().getCatEntry());
  }

  @Test
  void clientDownloadsTableAndHierarchy() throws Exception {
    final CodeTable facade = CodeTableFactory.newInstance();
    // With locale fr, RED shows as Rouge, while BLUE and GREEN, which have only en rows, show
    // their en text. The order and the disabled mark are the same as in en.
    final CodeTableGetOneCodeTableResult one =
      facade.getOneCodeTable(table("CTColour", "fr", 0));
    assertEquals("RED", one.defaultCode);
    assertEquals("BLUE=Blue/1 RED=Rouge/2 GREEN=Green/3-", codes(one.theDetails.dtls));
    assertEquals("Rouge", facade.getOneItem(key("CTColour", "RED", "fr")).description);
    // The key's fr is not used here: the result Red is the text for en, the language TestHost gave
    // the unit of work.
    assertEquals("Red", facade.getOneItemForUserLocale(key("CTColour", "RED", "fr")).description);

    // RED's children are the CTShade items whose parent code is RED, which is only CRIMSON. Its
    // sort order reads 0 because childItem never sets one.
    final CodeTableChildCodeList children =
      facade.getChildCodesForItem(key("CTColour", "RED", "en"));
    assertEquals("CTShade", children.tableName);
    assertEquals("CRIMSON=Crimson/0", codes(children.dtls));

    // Display names come from the bundle CTColour_fr, else the table name.
    final CodeTableWithHierarchyDtls tree =
      facade.getCodeTableWithHierarchyDtls(table("CTShade", "fr", 0));
    // Asking for the child table CTShade still returns the whole hierarchy from its top, CTColour
    // then CTShade, along with the top table's codes in fr.
    assertTrue(tree.isHierarchy);
    assertEquals("CTColour:Couleur CTShade:CTShade", tree.hierarchyList.stream()
      .map(n -> n.tableName + ":" + n.displayName).collect(Collectors.joining(" ")));
    assertEquals("BLUE=Blue/1 RED=Rouge/2 GREEN=Green/3-", codes(tree.codeList));

    // The path runs from the top table down to the chosen item. RED shows in fr as Rouge, and
    // CRIMSON, which has only an en row, shows as Crimson.
    final CTItemDescAndCodeList path =
      facade.getSelectedItemPath(key("CTShade", "CRIMSON", "fr"));
    assertEquals("CTColour.RED=Rouge CTShade.CRIMSON=Crimson", path.dtls.stream()
      .map(i -> i.tableName + "." + i.code + "=" + i.description)
      .collect(Collectors.joining(" ")));
  }

  @Test
  void clientErrorsNameTheirTable() {
    final CodeTable facade = CodeTableFactory.newInstance();
    // A leaf table has no child, so asking it for children fails with ID_NO_CHILD_TABLE. A path
    // cannot be built up from an item with no parent code, which fails with ID_NO_PARENT_CODE.
    final AppException noChild = assertThrows(AppException.class,
      () -> facade.getChildCodesForItem(key("CTShade", "CRIMSON", "en")));
    assertTrue(noChild.equals(INFRASTRUCTURE.ID_NO_CHILD_TABLE));
    final AppException noParent = assertThrows(AppException.class,
      () -> facade.getSelectedItemPath(key("CTShade", "ORPHAN", "en")));
    assertTrue(noParent.equals(INFRASTRUCTURE.ID_NO_PARENT_CODE));
  }

  @Test
  void newerClientVersionReloadsCache() throws Exception {
    // After the two resets, both the stored CodetableCache row and the in-memory number read 0,
    // whatever an earlier test left in them.
    CodeTableImpl.resetCacheVersion();
    // The second reset finds the row and modifies it.
    CodeTableImpl.resetCacheVersion();
    final CacheVersionKey versionKey = new CacheVersionKey();
    versionKey.cacheName = "CodetableCache";
    assertEquals(0, CacheVersionFactory.newInstance().read(versionKey).cacheVersionNumber);
    assertEquals(0, CodeTableImpl.getCacheVersionNumber());

    // CTFlag is new. The lookup made right after UP is added caches the table, so DOWN, added
    // afterwards, is not in that cached copy.
    header("CTFlag", "", "");
    addItem("CTFlag", "UP", "en", "Up", 1, true);
    assertEquals("Up", norvora.util.type.CodeTable.getOneItem("CTFlag", "UP", "en"));
    addItem("CTFlag", "DOWN", "en", "Down", 2, true);
    // The cached table does not see the new item until a newer version is asked for.
    final CodeTable facade = CodeTableFactory.newInstance();
    // Version 0 is served from the cache without DOWN. Version 4, above the server's 0, reloads
    // the cache, shows DOWN and makes 4 the server's version.
    assertEquals("UP=Up/1", codes(facade.getOneCodeTable(table("CTFlag", "en", 0)).theDetails.dtls));
    assertEquals("UP=Up/1 DOWN=Down/2",
      codes(facade.getOneCodeTable(table("CTFlag", "en", 4)).theDetails.dtls));
    assertEquals(4, CodeTableImpl.getCacheVersionNumber());
  }

  @Test
  void itemMaintenanceThroughImpl() throws Exception {
    header("CTSize", "", "");
    // CodeTableImpl is used directly here. Its add stamps the header, so timeEntered is no longer
    // zero.
    final CodeTableImpl impl = new CodeTableImpl();
    impl.addCodeTableItem("CTSize", "S", "Small", "", true, 1, "en");
    final CodeTableHeaderKey headerKey = new CodeTableHeaderKey();
    headerKey.tableName = "CTSize";
    assertFalse(CodeTableHeaderFactory.newInstance().read(headerKey).timeEntered.isZero());

    // The last argument is the version the change starts from. 1 matches the stored item, so the
    // change goes in and the item moves to version 2; retrying from 1 afterwards is refused.
    impl.modifyCodeTableItem("CTSize", "S", "Little", "", false, 5, "en", 1);
    final CodeTableItemKey itemKey = new CodeTableItemKey();
    itemKey.tableName = "CTSize";
    itemKey.code = "S";
    itemKey.localeIdentifier = "en";
    final CodeTableItemDtls item = CodeTableItemFactory.newInstance().read(itemKey);
    assertEquals("Little/5/false/2", item.description + "/" + item.sortOrder + "/"
      + item.isEnabled + "/" + item.versionNo);
    // A change made from a stale version is refused.
    final AppException stale = assertThrows(AppException.class,
      () -> impl.modifyCodeTableItem("CTSize", "S", "Tiny", "", true, 1, "en", 1));
    assertTrue(stale.equals(INFRASTRUCTURE.ID_RECORD_CHANGED));

    // After the delete, a read with a NotFoundIndicator reports not found instead of throwing.
    impl.deleteCodeTableItem("CTSize", "S", "en");
    final NotFoundIndicator notFound = new NotFoundIndicator();
    CodeTableItemFactory.newInstance().read(notFound, itemKey);
    assertTrue(notFound.isNotFound());
    // Adding an item to a table that has no header fails with RecordNotFoundException.
    assertThrows(RecordNotFoundException.class,
      () -> impl.addCodeTableItem("CTNone", "S", "Small", "", true, 1, "en"));
  }

  @Test
  void renameCarriesItemsAndData() throws Exception {
    // CTOld gets one item and one row of table data, both keyed by table name, so the rename has
    // to carry both across.
    header("CTOld", "", "");
    addItem("CTOld", "A", "en", "Aye", 1, true);
    final CodeTableDataDtls data = new CodeTableDataDtls();
    data.tableName = "CTOld";
    data.localeIdentifier = "en";
    data.comments = "note";
    CodeTableDataFactory.newInstance().insert(data);

    final CodeTableHeaderKey oldKey = new CodeTableHeaderKey();
    oldKey.tableName = "CTOld";
    final CodeTableHeaderTableNameDtls rename = new CodeTableHeaderTableNameDtls();
    rename.tableName = "CTNew";
    rename.versionNo = 1;
    // Renames the header keyed by the old name, passing version 1, which matches the header as
    // written. Afterwards items and data answer to CTNew, and listing CTOld fails.
    CodeTableHeaderFactory.newInstance().modifyTableName(oldKey, rename);

    final CodeTableAdmin admin = CodeTableAdminFactory.newInstance();
    assertEquals("A", admin.listAllItems("CTNew").dtls.get(0).code);
    assertThrows(RecordNotFoundException.class, () -> admin.listAllItems("CTOld"));
    final CodeTableDataKey dataKey = new CodeTableDataKey();
    dataKey.tableName = "CTNew";
    dataKey.localeIdentifier = "en";
    assertEquals("note", CodeTableDataFactory.newInstance().read(dataKey).comments);
  }

  @Test
  void removingHierarchyRemovesItsTables() throws Exception {
    // CTLeaf's parent is CTRoot, so the CTTree hierarchy, which names only CTRoot, lists CTRoot
    // then CTLeaf.
    header("CTRoot", "", "");
    header("CTLeaf", "", "CTRoot");
    addItem("CTLeaf", "L", "en", "Leaf", 1, true);
    final CodeTableHierarchyDtls hierarchy = new CodeTableHierarchyDtls();
    hierarchy.hierarchyName = "CTTree";
    hierarchy.codetable = "CTRoot";
    CodeTableHierarchyFactory.newInstance().insert(hierarchy);
    final CodeTableAdmin admin = CodeTableAdminFactory.newInstance();
    assertEquals("CTRoot CTLeaf", admin.listCodeTablesInHierarchy("CTTree").dtls
      .stream().map(t -> t.tableName).collect(Collectors.joining(" ")));

    final CodeTableHierarchyKey key = new CodeTableHierarchyKey();
    key.hierarchyName = "CTTree";
    // Removing the hierarchy also removes its tables and their items. The committed fixture tables
    // are still listed, next to each other.
    CodeTableHierarchyFactory.newInstance().remove(key);
    final String tables = admin.listAllTables().dtls.stream()
      .map((CodeTableHeaderDetails t) -> t.tableName).collect(Collectors.joining(" "));
    assertTrue(tables.contains("CTColour CTShade") && !tables.contains("CTRoot")
      && !tables.contains("CTLeaf"), tables);
    assertEquals(0, CodeTableItemFactory.newInstance().readmulti(rootKey("CTLeaf")).dtls.size());

    // A hierarchy whose top table is missing cannot be removed.
    hierarchy.hierarchyName = "CTBroken";
    // The insert of a hierarchy whose top table CTGone has no header is accepted. Only the remove
    // checks for the table and fails with ID_CODETABLE_HIERARCHY_BOM_CODETABLE_DOES_NOT_EXIST.
    hierarchy.codetable = "CTGone";
    CodeTableHierarchyFactory.newInstance().insert(hierarchy);
    key.hierarchyName = "CTBroken";
    final AppException e = assertThrows(AppException.class,
      () -> CodeTableHierarchyFactory.newInstance().remove(key));
    assertTrue(e.equals(INFRASTRUCTURE.ID_CODETABLE_HIERARCHY_BOM_CODETABLE_DOES_NOT_EXIST));
  }

  /**
   * Builds a CodeTableHeaderKey for the named table; the item readmulti above takes it as the
   * table whose items to list.
   */
  private static CodeTableHeaderKey rootKey(final String name) {
    final CodeTableHeaderKey key = new CodeTableHeaderKey();
    key.tableName = name;
    return key;
  }
}
