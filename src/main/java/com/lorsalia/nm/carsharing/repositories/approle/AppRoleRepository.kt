/*
 * An injectable class without state or methods, created through its empty constructor.
 */
package com.lorsalia.nm.carsharing.repositories.approle

import javax.inject.Inject

class AppRoleRepository @Inject constructor()
