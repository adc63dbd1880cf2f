/*
 * Groups numeric resource ids into six public static arrays, one per kind of UI element (text,
 * button, card, toolbar, dialog and sheet), for other code to read by position.
 */
package app.attrs;

// Attribute resource id arrays.
public final class AttrIds {

   /**
    * Ids in every array here run in ascending order.
    */
   public static final int[] textAttrs = {
           2130969269, 2130969272, 2130969291,
           2130969296
   };

   public static final int[] buttonAttrs = {
           2130968950, 2130968953, 2130968960,
           2130968962, 2130968963, 2130968966, 2130968967,
           2130969845, 2130969882
   };

   public static final int[] cardAttrs = {
           2130968676, 2130968767, 2130968768,
           2130969278, 2130969279, 2130969284
   };

   public static final int[] toolbarAttrs = {
           2130968664, 2130968750, 2130969262, 2130970149
   };

   public static final int[] dialogAttrs = {
           2130968578, 2130969965, 2130970203
   };

   public static final int[] sheetAttrs = {
           2130969274, 2130969812, 2130970031
   };
}
