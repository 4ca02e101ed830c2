package norvora.util.rules.functor;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.rules.ItemBase;
import norvora.util.rules.RULES;
import norvora.util.rules.RulesParameters;
import norvora.util.type.Date;
import norvora.util.type.DateTime;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds the typed adaptors of rules expressions: data-item references, operators and custom
 * function calls. The kind of each result is fixed when it is built, from the kinds of the
 * operands: arithmetic promotes int to long to double, "+" with a string operand joins text,
 * comparisons and logic give booleans. Operands of the wrong kind raise
 * {@link IncompatibleOperandTypeException}.
 */
public final class Functors {

  /** Utility class; not instantiated. */
  private Functors() {
  }

  /**
   * Builds a reference to a data item, whose value is read from the rules parameters each time
   * it is computed.
   *
   * @param name the item's name in the expression.
   * @param item the item as found now; its value class gives the adaptor kind.
   * @return the adaptor.
   * @throws AppException if the item's value class has no adaptor kind.
   */
  public static Adaptor dataItem(final String name, final ItemBase item) throws AppException {
    final Class<? extends Adaptor> kind = kindOf(item.getValueClass());
    return computed(kind, new Adaptor.Functor() {
      private static final long serialVersionUID = 1L;

      @Override
      public Object compute(final RulesParameters rulesParameters)
          throws AppException, InformationalException {
        final ItemBase current = rulesParameters.getDataItem(name);
        rulesParameters.processDataItem(current);
        return convert(current.getValueObject(rulesParameters), kind);
      }
    });
  }

  /**
   * Builds an arithmetic operation, or a string join for "+" with a string operand.
   *
   * @param operator "+", "-", "*", "/" or "%".
   * @param left the left operand.
   * @param right the right operand.
   * @return the adaptor; of the wider numeric kind of the operands, or a string.
   * @throws AppException IncompatibleOperandTypeException for a non-numeric operand.
   */
  public static Adaptor arithmetic(final String operator, final Adaptor left,
      final Adaptor right) throws AppException {
    if (operator.equals("+")
        && (left instanceof Adaptor.StringAdaptor || right instanceof Adaptor.StringAdaptor)) {
      return new Adaptor.StringAdaptor(new Adaptor.Functor() {
        private static final long serialVersionUID = 1L;

        @Override
        public Object compute(final RulesParameters rulesParameters)
            throws AppException, InformationalException {
          return ((Adaptor.StringResolvable) left).getStringValue(rulesParameters)
              + ((Adaptor.StringResolvable) right).getStringValue(rulesParameters);
        }
      });
    }
    final int rank = Math.max(checkedRank(left), checkedRank(right));
    return computed(kindOfRank(rank), new Adaptor.Functor() {
      private static final long serialVersionUID = 1L;

      @Override
      public Object compute(final RulesParameters rulesParameters)
          throws AppException, InformationalException {
        final Number a = (Number) left.value(rulesParameters);
        final Number b = (Number) right.value(rulesParameters);
        if ((operator.equals("/") || operator.equals("%")) && b.doubleValue() == 0) {
          throw new AppException(RULES.ID_DIVISION_BY_ZERO).arg(operator);
        }
        if (rank == 2) {
          return Double.valueOf(calculate(operator, a.doubleValue(), b.doubleValue()));
        } else if (rank == 1) {
          return Long.valueOf(calculate(operator, a.longValue(), b.longValue()));
        }
        return Integer.valueOf((int) calculate(operator, a.intValue(), b.intValue()));
      }
    });
  }

  /**
   * Builds a numeric negation.
   *
   * @param operand the operand.
   * @return the adaptor, of the operand's kind.
   * @throws AppException IncompatibleOperandTypeException for a non-numeric operand.
   */
  public static Adaptor negate(final Adaptor operand) throws AppException {
    final int rank = checkedRank(operand);
    return computed(kindOfRank(rank), new Adaptor.Functor() {
      private static final long serialVersionUID = 1L;

      @Override
      public Object compute(final RulesParameters rulesParameters)
          throws AppException, InformationalException {
        final Number a = (Number) operand.value(rulesParameters);
        if (rank == 2) {
          return Double.valueOf(-a.doubleValue());
        } else if (rank == 1) {
          return Long.valueOf(-a.longValue());
        }
        return Integer.valueOf(-a.intValue());
      }
    });
  }

  /**
   * Builds a logical negation.
   *
   * @param operand a boolean operand.
   * @return the adaptor.
   * @throws AppException IncompatibleOperandTypeException for a non-boolean operand.
   */
  public static Adaptor not(final Adaptor operand) throws AppException {
    checkBoolean(operand);
    return new Adaptor.BooleanAdaptor(new Adaptor.Functor() {
      private static final long serialVersionUID = 1L;

      @Override
      public Object compute(final RulesParameters rulesParameters)
          throws AppException, InformationalException {
        return Boolean.valueOf(!((Adaptor.BooleanAdaptor) operand).getValue(rulesParameters));
      }
    });
  }

  /**
   * Builds "&amp;&amp;" or "||"; the right operand is computed only when it decides the result.
   *
   * @param operator "&amp;&amp;" or "||".
   * @param left a boolean operand.
   * @param right a boolean operand.
   * @return the adaptor.
   * @throws AppException IncompatibleOperandTypeException for a non-boolean operand.
   */
  public static Adaptor logical(final String operator, final Adaptor left, final Adaptor right)
      throws AppException {
    checkBoolean(left);
    checkBoolean(right);
    final boolean isAnd = operator.equals("&&");
    return new Adaptor.BooleanAdaptor(new Adaptor.Functor() {
      private static final long serialVersionUID = 1L;

      @Override
      public Object compute(final RulesParameters rulesParameters)
          throws AppException, InformationalException {
        final boolean a = ((Adaptor.BooleanAdaptor) left).getValue(rulesParameters);
        if (a != isAnd) {
          return Boolean.valueOf(a);
        }
        return Boolean.valueOf(((Adaptor.BooleanAdaptor) right).getValue(rulesParameters));
      }
    });
  }

  /**
   * Builds a comparison. Numbers compare by value, strings by text, dates and date-times in
   * time; booleans only with "==" and "!=".
   *
   * @param operator "==", "!=", "&lt;", "&lt;=", "&gt;" or "&gt;=".
   * @param left the left operand.
   * @param right the right operand.
   * @return the boolean adaptor.
   * @throws AppException IncompatibleOperandTypeException for operands that do not compare.
   */
  public static Adaptor compare(final String operator, final Adaptor left, final Adaptor right)
      throws AppException {
    final boolean numeric = numericRank(left.getClass()) >= 0
        && numericRank(right.getClass()) >= 0;
    final boolean equality = operator.equals("==") || operator.equals("!=");
    if (!numeric && (left.getClass() != right.getClass()
        || (left instanceof Adaptor.BooleanAdaptor && !equality))) {
      throw new IncompatibleOperandTypeException(right.getClass().getName());
    }
    return new Adaptor.BooleanAdaptor(new Adaptor.Functor() {
      private static final long serialVersionUID = 1L;

      @Override
      public Object compute(final RulesParameters rulesParameters)
          throws AppException, InformationalException {
        final int order = order(left.value(rulesParameters), right.value(rulesParameters));
        final boolean result;
        switch (operator) {
          case "==":
            result = order == 0;
            break;
          case "!=":
            result = order != 0;
            break;
          case "<":
            result = order < 0;
            break;
          case "<=":
            result = order <= 0;
            break;
          case ">":
            result = order > 0;
            break;
          default:
            result = order >= 0;
            break;
        }
        return Boolean.valueOf(result);
      }
    });
  }

  /**
   * Builds a call of a custom function.
   *
   * @param name the function name.
   * @param arguments the argument adaptors.
   * @return the adaptor, of the function's result kind.
   * @throws AppException RULES.ID_UNKNOWN_FUNCTION for a function not in the registry;
   *     IncompatibleOperandTypeException for arguments of the wrong number or kind.
   */
  public static Adaptor function(final String name, final List<Adaptor> arguments)
      throws AppException {
    final FunctorMetaData metaData = FunctorXMLUtil.getInstance().getMetaDataForFunctor(
        FunctorXMLUtil.kKeyPrefix + name);
    if (metaData == null) {
      throw new AppException(RULES.ID_UNKNOWN_FUNCTION).arg(name);
    }
    final List<Class<? extends Adaptor>> parameters = new ArrayList<Class<? extends Adaptor>>();
    for (final String parameter : metaData.getParameters()) {
      parameters.add(adaptorClass(parameter));
    }
    if (parameters.size() != arguments.size()) {
      throw new IncompatibleOperandTypeException(name + "/" + arguments.size());
    }
    for (int i = 0; i < parameters.size(); i++) {
      if (!CustomFunctionUtil.checkParameterAssignable(parameters.get(i),
          arguments.get(i).getClass())) {
        throw new IncompatibleOperandTypeException(arguments.get(i).getClass().getName());
      }
    }
    final Class<? extends Adaptor> kind = adaptorClass(metaData.getReturns());
    return computed(kind, new Adaptor.Functor() {
      private static final long serialVersionUID = 1L;

      @Override
      public Object compute(final RulesParameters rulesParameters)
          throws AppException, InformationalException {
        final Class<?>[] types = new Class<?>[parameters.size()];
        final Object[] values = new Object[parameters.size()];
        for (int i = 0; i < types.length; i++) {
          types[i] = javaType(parameters.get(i));
          values[i] = convert(arguments.get(i).value(rulesParameters), parameters.get(i));
        }
        try {
          final Method method = Class.forName(metaData.getClassName()).getMethod(
              metaData.getMethodName(), types);
          return convert(method.invoke(null, values), kind);
        } catch (final InvocationTargetException e) {
          if (e.getCause() instanceof AppException) {
            throw (AppException) e.getCause();
          }
          throw new AppException(RULES.ID_UNKNOWN_FUNCTION, e.getCause()).arg(name);
        } catch (final ReflectiveOperationException e) {
          throw new AppException(RULES.ID_UNKNOWN_FUNCTION, e).arg(name);
        }
      }
    });
  }

  /**
   * Gives the numeric rank of an adaptor class: 0 for int, 1 for long, 2 for double.
   *
   * @param adaptorClass an adaptor class.
   * @return the rank, or -1 for a non-numeric class.
   */
  static int numericRank(final Class<?> adaptorClass) {
    if (Adaptor.IntegerAdaptor.class.isAssignableFrom(adaptorClass)) {
      return 0;
    } else if (Adaptor.LongAdaptor.class.isAssignableFrom(adaptorClass)) {
      return 1;
    } else if (Adaptor.DoubleAdaptor.class.isAssignableFrom(adaptorClass)) {
      return 2;
    }
    return -1;
  }

  /**
   * @param operand an operand.
   * @return its numeric rank.
   * @throws IncompatibleOperandTypeException if it is not numeric.
   */
  private static int checkedRank(final Adaptor operand) throws IncompatibleOperandTypeException {
    final int rank = numericRank(operand.getClass());
    if (rank < 0) {
      throw new IncompatibleOperandTypeException(operand.getClass().getName());
    }
    return rank;
  }

  /**
   * @param operand an operand.
   * @throws IncompatibleOperandTypeException if it is not boolean.
   */
  private static void checkBoolean(final Adaptor operand)
      throws IncompatibleOperandTypeException {
    if (!(operand instanceof Adaptor.BooleanAdaptor)) {
      throw new IncompatibleOperandTypeException(operand.getClass().getName());
    }
  }

  /**
   * @param rank a numeric rank.
   * @return the adaptor class of that rank.
   */
  private static Class<? extends Adaptor> kindOfRank(final int rank) {
    return rank == 2 ? Adaptor.DoubleAdaptor.class
        : rank == 1 ? Adaptor.LongAdaptor.class : Adaptor.IntegerAdaptor.class;
  }

  /**
   * Applies a double operation.
   *
   * @param operator the operator.
   * @param a the left value.
   * @param b the right value.
   * @return the result.
   */
  private static double calculate(final String operator, final double a, final double b) {
    switch (operator) {
      case "+":
        return a + b;
      case "-":
        return a - b;
      case "*":
        return a * b;
      case "/":
        return a / b;
      default:
        return a % b;
    }
  }

  /**
   * Applies a long operation (also used for ints, whose results are narrowed afterwards).
   *
   * @param operator the operator.
   * @param a the left value.
   * @param b the right value.
   * @return the result.
   */
  private static long calculate(final String operator, final long a, final long b) {
    switch (operator) {
      case "+":
        return a + b;
      case "-":
        return a - b;
      case "*":
        return a * b;
      case "/":
        return a / b;
      default:
        return a % b;
    }
  }

  /**
   * Orders two values of comparable kinds.
   *
   * @param a the left value.
   * @param b the right value.
   * @return negative, zero or positive as a is before, equal to or after b.
   */
  private static int order(final Object a, final Object b) {
    if (a instanceof Number) {
      if (a instanceof Double || b instanceof Double) {
        return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
      }
      return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
    } else if (a instanceof String) {
      return ((String) a).compareTo((String) b);
    } else if (a instanceof Boolean) {
      return a.equals(b) ? 0 : 1;
    } else if (a instanceof Date) {
      return a.equals(b) ? 0 : ((Date) a).before((Date) b) ? -1 : 1;
    }
    return a.equals(b) ? 0 : ((DateTime) a).before((DateTime) b) ? -1 : 1;
  }

  /**
   * Makes a computed adaptor of a kind.
   *
   * @param kind the adaptor class.
   * @param functor computes the value.
   * @return the adaptor.
   */
  private static Adaptor computed(final Class<? extends Adaptor> kind,
      final Adaptor.Functor functor) {
    if (kind == Adaptor.IntegerAdaptor.class) {
      return new Adaptor.IntegerAdaptor(functor);
    } else if (kind == Adaptor.LongAdaptor.class) {
      return new Adaptor.LongAdaptor(functor);
    } else if (kind == Adaptor.DoubleAdaptor.class) {
      return new Adaptor.DoubleAdaptor(functor);
    } else if (kind == Adaptor.BooleanAdaptor.class) {
      return new Adaptor.BooleanAdaptor(functor);
    } else if (kind == Adaptor.DateAdaptor.class) {
      return new Adaptor.DateAdaptor(functor);
    } else if (kind == Adaptor.DateTimeAdaptor.class) {
      return new Adaptor.DateTimeAdaptor(functor);
    }
    return new Adaptor.StringAdaptor(functor);
  }

  /**
   * Gives the adaptor kind of a Java value class.
   *
   * @param javaClass the value class.
   * @return the adaptor class.
   * @throws IncompatibleOperandTypeException if no kind takes that class.
   */
  private static Class<? extends Adaptor> kindOf(final Class<?> javaClass)
      throws IncompatibleOperandTypeException {
    if (javaClass == Integer.class) {
      return Adaptor.IntegerAdaptor.class;
    } else if (javaClass == Long.class) {
      return Adaptor.LongAdaptor.class;
    } else if (javaClass == Double.class) {
      return Adaptor.DoubleAdaptor.class;
    } else if (javaClass == Boolean.class) {
      return Adaptor.BooleanAdaptor.class;
    } else if (javaClass == String.class) {
      return Adaptor.StringAdaptor.class;
    } else if (javaClass == Date.class) {
      return Adaptor.DateAdaptor.class;
    } else if (javaClass == DateTime.class) {
      return Adaptor.DateTimeAdaptor.class;
    }
    throw new IncompatibleOperandTypeException(javaClass.getName());
  }

  /**
   * Gives the Java parameter type of an adaptor kind.
   *
   * @param kind the adaptor class.
   * @return the Java type.
   */
  private static Class<?> javaType(final Class<? extends Adaptor> kind) {
    if (kind == Adaptor.IntegerAdaptor.class) {
      return int.class;
    } else if (kind == Adaptor.LongAdaptor.class) {
      return long.class;
    } else if (kind == Adaptor.DoubleAdaptor.class) {
      return double.class;
    } else if (kind == Adaptor.BooleanAdaptor.class) {
      return boolean.class;
    } else if (kind == Adaptor.DateAdaptor.class) {
      return Date.class;
    } else if (kind == Adaptor.DateTimeAdaptor.class) {
      return DateTime.class;
    }
    return String.class;
  }

  /**
   * Loads an adaptor class by its binary name.
   *
   * @param binaryName e.g. "norvora.util.rules.functor.Adaptor$IntegerAdaptor".
   * @return the class.
   * @throws IncompatibleOperandTypeException if the name is not an adaptor class.
   */
  private static Class<? extends Adaptor> adaptorClass(final String binaryName)
      throws IncompatibleOperandTypeException {
    try {
      return Class.forName(binaryName).asSubclass(Adaptor.class);
    } catch (final ClassNotFoundException | ClassCastException | NullPointerException e) {
      throw new IncompatibleOperandTypeException(binaryName);
    }
  }

  /**
   * Converts a value into the Java class of an adaptor kind, widening numbers.
   *
   * @param value the value.
   * @param kind the adaptor class.
   * @return the converted value.
   * @throws IncompatibleOperandTypeException if the value does not fit the kind.
   */
  static Object convert(final Object value, final Class<? extends Adaptor> kind)
      throws IncompatibleOperandTypeException {
    final boolean whole = value instanceof Integer || value instanceof Short
        || value instanceof Byte;
    if (kind == Adaptor.IntegerAdaptor.class && whole) {
      return Integer.valueOf(((Number) value).intValue());
    } else if (kind == Adaptor.LongAdaptor.class && (whole || value instanceof Long)) {
      return Long.valueOf(((Number) value).longValue());
    } else if (kind == Adaptor.DoubleAdaptor.class && value instanceof Number) {
      return Double.valueOf(((Number) value).doubleValue());
    } else if (kind == Adaptor.BooleanAdaptor.class && value instanceof Boolean
        || kind == Adaptor.DateAdaptor.class && value instanceof Date
        || kind == Adaptor.DateTimeAdaptor.class && value instanceof DateTime
        || kind == Adaptor.StringAdaptor.class && value instanceof String) {
      return value;
    } else if (kind == Adaptor.StringAdaptor.class && value instanceof Character) {
      return value.toString();
    }
    throw new IncompatibleOperandTypeException(
        value == null ? "null" : value.getClass().getName());
  }

}
