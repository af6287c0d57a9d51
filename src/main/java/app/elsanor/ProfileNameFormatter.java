package app.elsanor;

/**
 * Turns the account's profile data into the name to show (first and last name in the order the
 * locale writes them) and the profile image's URL, and hands both as a NamePair to the callback it
 * holds (delegates.Dispatcher's kind 19).
 */
public final class ProfileNameFormatter implements ResultCallback {
    public final ResultCallback callback;

    public ProfileNameFormatter(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        ProfileData profileData = (ProfileData) obj;
        // The formatted name and the image URL go to the callback held here.
        this.callback.accept(new NamePair(NameFormatUtil.getFormattedName(profileData.firstName, profileData.lastName), profileData.imageUrl));
    }
}
