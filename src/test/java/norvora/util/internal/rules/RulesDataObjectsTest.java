/*
 * Covers the rules data objects made by `RDOPoolFactory`: which names it knows, how groups
 * register their items in `RulesParameters`, and how a list group serves one row at a time. Items
 * are set from and printed to text by type, with invalid text raising `ID_INVALID_ITEM_VALUE` or
 * another AppException. Parameters and an evaluated expression are serialized together and read
 * back, and the copy still evaluates. The local `eval` resolves an expression to its string value,
 * like the one in ExpressionTest.
 */
package norvora.util.internal.rules;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import norvora.util.exception.AppException;
import norvora.util.rules.ItemBase;
import norvora.util.rules.ItemGroup;
import norvora.util.rules.ItemGroupGlobals;
import norvora.util.rules.ItemListGroup;
import norvora.util.rules.ItemSVR_BOOLEAN;
import norvora.util.rules.ItemSVR_DATE;
import norvora.util.rules.ItemSVR_DATETIME;
import norvora.util.rules.ItemSVR_FLOAT;
import norvora.util.rules.ItemSVR_INT8;
import norvora.util.rules.ItemSVR_MONEY;
import norvora.util.rules.RDOPoolFactory;
import norvora.util.rules.RULES;
import norvora.util.rules.RulesParameters;
import norvora.util.rules.codefilter.RDOMetaDataCollector;
import norvora.util.rules.editor.Editor;
import norvora.util.rules.editor.data.RDO;
import norvora.util.rules.functor.Adaptor;
import norvora.util.rules.grammar.Main;
import norvora.util.rules.grammar.RulesASTTraverser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Rules data objects made from the RDO registry (the main code's Globals plus the test
 * resource's Household and Persons), their items' text forms, and serialization.
 */
class RulesDataObjectsTest {

  @Test
  void theRegistryGivesFreshGroupsForKnownNamesAndNullOtherwise() throws Exception {
    // `makeObject` returns a new group for each known name, and null for a name it does not know.
    final RDOPoolFactory factory = RDOPoolFactory.getRDOPoolFactory();
    assertTrue(factory.makeObject("Globals") instanceof ItemGroupGlobals);
    assertNull(factory.makeObject("Nobody"));
    final ItemGroup household = (ItemGroup) factory.makeObject("Household");
    assertFalse(household.isListGroup());
    // An item's qualified name joins the group name and the item name.
    assertEquals("Household.income", household.getItemsAvailable().get(0).getQualifiedName());

    final List<String> names = new ArrayList<String>();
    // The editor's list pairs each data object's name with its display name; "Persons" is shown as
    // "People".
    for (final RDO rdo : Editor.listRulesDataObjects()) {
      names.add(rdo.getName() + "/" + rdo.getDisplayName());
    }
    Collections.sort(names);
    assertEquals(Arrays.asList("Globals/Globals", "Household/Household", "Persons/People"), names);
    // Item metadata is looked up by qualified name, and a name that does not exist gives null.
    assertEquals("SVR_DATE", RDOMetaDataCollector.getInstance().getDataItem("Household.moved")
        .getType());
    assertNull(RDOMetaDataCollector.getInstance().getDataItem("Household.none"));
  }

  @Test
  void groupsRegisterTheirItemsAndListsServeTheCurrentRow() throws Exception {
    final RulesParameters parameters = new RulesParameters();
    final ItemGroup household = (ItemGroup) RDOPoolFactory.getRDOPoolFactory()
        .makeObject("Household");
    // The first "Household" is accepted; a second group of the same name is refused with false.
    assertTrue(parameters.addRDO(household, false));
    assertFalse(parameters.addRDO((ItemGroup) RDOPoolFactory.getRDOPoolFactory()
        .makeObject("Household"), true));
    // After being added with `false`, the household reports true here; the persons group added
    // with `true` reports false below.
    assertTrue(household.isRDOInitializedInternally());
    // Puts the group's items into the parameters' data under their qualified names, which the next
    // line looks up.
    household.registerItemsAsCurrent(parameters);
    parameters.getData().get("Household.income").setStringValue(null, "1200.5");
    assertEquals("1200.5", eval("Household.income", parameters));
    // Reset clears the item, which then prints as an empty string.
    household.reset();
    assertEquals("", household.getItem("income").getStringValue(null));

    final ItemListGroup persons = (ItemListGroup) RDOPoolFactory.getRDOPoolFactory()
        .makeObject("Persons");
    parameters.addRDO(persons, true);
    for (final String age : new String[] {"30", "7"}) {
      // `addRow` returns the new row's items; the first one is "age", so this adds rows aged 30
      // and 7.
      persons.addRow().get(0).setStringValue(null, age);
    }
    // Two rows give a loop size of two.
    assertEquals(2, persons.getLoopSize(parameters));
    // The position is zero-based: position 1 is the second row, so "current" reads 7.
    persons.setCurrentPos(1);
    assertEquals("7", eval("Persons.current.age", parameters));
    assertFalse(persons.isRDOInitializedInternally());
  }

  @Test
  void itemsAreSetFromAndPrintedToTheirTextForm() throws Exception {
    final ItemSVR_DATE date = new ItemSVR_DATE("d", "", "SVR_DATE", null, "", true, true, null);
    // 2024 is a leap year, so February 29 is valid and reads back as day 29.
    date.setStringValue(null, "20240229");
    assertEquals("20240229", date.getStringValue(null));
    assertEquals(29, date.getValue(null).getCalendar().get(java.util.Calendar.DAY_OF_MONTH));
    final ItemSVR_DATETIME time = new ItemSVR_DATETIME("t", "", "SVR_DATETIME", null,
        "20240229T134500", true, true, null);
    assertEquals("20240229T134500", time.getStringValue(null));
    // The money value drops its trailing zero when printed: "12345678.90" becomes "12345678.9".
    assertEquals("12345678.9", new ItemSVR_MONEY("m", "", "SVR_MONEY", null, "12345678.90", true,
        true, null).getStringValue(null));
    assertEquals(Double.valueOf(1.1), new ItemSVR_FLOAT("f", "", "SVR_FLOAT", null, "1.1", true,
        true, null).getValueObject(null));
    final ItemSVR_BOOLEAN flag = new ItemSVR_BOOLEAN("b", "", "SVR_BOOLEAN", null, "", true,
        true, null);
    // A boolean given an empty text reads as false.
    assertFalse(flag.getValue(null));
    // "TRUE" is accepted, and it prints in lower case.
    flag.setStringValue(null, "TRUE");
    assertEquals("true", flag.getStringValue(null));
    // February 30 does not exist, and the dashed form is not the expected yyyyMMdd text.
    for (final String bad : new String[] {"20240230", "2024-02-01"}) {
      assertTrue(assertThrows(AppException.class, () -> date.setStringValue(null, bad))
          .equals(RULES.ID_INVALID_ITEM_VALUE));
    }
    final ItemSVR_INT8 small = new ItemSVR_INT8("i", "", "SVR_INT8", null, "", true, true, null);
    // 300 does not fit in eight bits.
    assertThrows(AppException.class, () -> small.setStringValue(null, "300"));
    // The boolean accepts true or false in any case, but not "yes".
    assertThrows(AppException.class, () -> flag.setStringValue(null, "yes"));
  }

  @Test
  void parametersItemsGroupsAndEvaluatedTreesSerialize() throws Exception {
    final RulesParameters parameters = new RulesParameters();
    final ItemListGroup persons = (ItemListGroup) RDOPoolFactory.getRDOPoolFactory()
        .makeObject("Persons");
    persons.addRow().get(0).setStringValue(null, "41");
    // The row added above gives the current person an age of 41.
    parameters.addRDO(persons, false);
    final Adaptor adaptor = RulesASTTraverser.getInstance().evaluate(
        Main.runRulesOn("Persons.current.age + 1 > 40 && \"x\" + 1 == \"x1\""), parameters);

    final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
      // Written as one array in one stream, so objects the two share are read back as shared
      // objects in the copy.
      out.writeObject(new Object[] {parameters, adaptor});
    }
    final Object[] back = (Object[]) new ObjectInputStream(
        new ByteArrayInputStream(bytes.toByteArray())).readObject();
    final RulesParameters copy = (RulesParameters) back[0];
    // The read-back adaptor is evaluated against the read-back parameters, not the originals.
    assertTrue(((Adaptor.BooleanAdaptor) back[1]).getValue(copy));
    final ItemBase age = copy.getRDO("Persons").getItemsAvailable().get(0);
    assertEquals("41", age.getStringValue(copy));
  }

  /**
   * Parses, evaluates and resolves in one call, returning the value as text.
   */
  private static String eval(final String expression, final RulesParameters parameters)
      throws Exception {
    return ((Adaptor.StringResolvable) RulesASTTraverser.getInstance()
        .evaluate(Main.runRulesOn(expression), parameters)).getStringValue(parameters);
  }
}
