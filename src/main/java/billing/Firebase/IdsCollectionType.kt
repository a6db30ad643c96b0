/*
 * Gives Gson a TypeToken subclass whose captured type is Any.
 */
package billing.Firebase

import com.google.gson.reflect.TypeToken

class IdsCollectionType : TypeToken<Any>()
