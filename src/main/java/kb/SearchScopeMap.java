/*
 * Maps SearchScope ordinals to case numbers, SECTION to 1 and CATEGORY to 2. Every other scope,
 * and any constant missing at run time, stays 0.
 */
package kb;

import com.zoho.desk.asap.kb.ZDPortalKB;

public abstract class SearchScopeMap {
   public static final int[] $SwitchMap$com$zoho$desk$asap$kb$ZDPortalKB$SearchScope = new int[ZDPortalKB.SearchScope.values().length];

   static {
      try {
         $SwitchMap$com$zoho$desk$asap$kb$ZDPortalKB$SearchScope[ZDPortalKB.SearchScope.SECTION.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$com$zoho$desk$asap$kb$ZDPortalKB$SearchScope[ZDPortalKB.SearchScope.CATEGORY.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
   }
}
