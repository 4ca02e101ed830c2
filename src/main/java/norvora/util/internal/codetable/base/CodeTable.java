package norvora.util.internal.codetable.base;

/*
 * Access methods for persistent entity: CodeTable.
 * 
 */
public abstract class CodeTable implements norvora.util.internal.codetable.intf.CodeTable {

}
