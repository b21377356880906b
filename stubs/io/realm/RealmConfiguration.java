/* Stand-in for io.realm.RealmConfiguration (see Realm.java): holds the initial-data transaction. */
package io.realm;

public class RealmConfiguration {

    final Realm.Transaction initialData;

    private RealmConfiguration(Realm.Transaction initialData) {
        this.initialData = initialData;
    }

    public static class Builder {
        private Realm.Transaction initialData;

        public Builder initialData(Realm.Transaction transaction) {
            initialData = transaction;
            return this;
        }

        /**
         * Keeps only the initial-data transaction, unlike Realm's builder, which also holds a file
         * name, schema version and more.
         */
        public RealmConfiguration build() {
            return new RealmConfiguration(initialData);
        }
    }
}
