package com.prirofen.android.data.history

import android.content.Context
import roomkit.MigrationRegistry

/** The builder's steps, as the app's database is built: the migrations registered, then the generated database's open helper. */
fun openTestDatabase(context: Context): VImeDatabase_Impl {
    val migrations = MigrationRegistry(0)
    migrations.addMigrations(*VImeDatabase.MIGRATION_1_2)
    val configuration = R1.g_2(context, null, migrations, ArrayList(), 2, LinkedHashSet(), ArrayList(), ArrayList())
    val database = VImeDatabase_Impl()
    database.internalOpenHelper = database.createOpenHelper(configuration)
    return database
}
