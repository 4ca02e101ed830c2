package norvora.util.security;

/**
 * What a new session of an external user needs, as the external access
 * security plug-in gives it.
 */
public class UserLoginDetails {

  private final String defaultLocale;

  private final String applicationCode;

  private final String[] informationals;

  private final String firstName;

  private final String surname;

  private final String title;

  /**
   * @param defaultLocale the user's locale.
   * @param applicationCode the user's application code; "" for the default.
   * @param informationals messages for the user; null for none.
   * @param firstName the first name.
   * @param surname the surname.
   * @param title the title.
   */
  public UserLoginDetails(final String defaultLocale,
    final String applicationCode, final String[] informationals,
    final String firstName, final String surname, final String title) {
    this.defaultLocale = defaultLocale;
    this.applicationCode = applicationCode;
    this.informationals = informationals == null ? new String[0]
      : informationals.clone();
    this.firstName = firstName;
    this.surname = surname;
    this.title = title;
  }

  /** @return the user's locale. */
  public String getDefaultLocale() {
    return defaultLocale;
  }

  /** @return the user's application code. */
  public String getApplicationCode() {
    return applicationCode;
  }

  /** @return messages for the user; never null. */
  public String[] getInformationals() {
    return informationals.clone();
  }

  /** @return the first name. */
  public String getFirstName() {
    return firstName;
  }

  /** @return the surname. */
  public String getSurname() {
    return surname;
  }

  /** @return the title. */
  public String getTitle() {
    return title;
  }
}
