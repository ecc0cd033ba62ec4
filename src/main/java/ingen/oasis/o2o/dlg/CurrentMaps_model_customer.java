/*
 * Supplies the customer tab's headers and maps table columns 0, 1 and 2 to field indices 1, 2 and
 * 3 of each row; column 3, the tick box, has no field.
 */
package ingen.oasis.o2o.dlg;

import java.util.ArrayList;

class CurrentMaps_model_customer extends CurrentMaps_model {
  public CurrentMaps_model_customer(ArrayList al) {
    super(al);
  }

  public String getColumnName(int nCol) {
    switch (nCol) {
      case 0 : return "CustomerID";
      case 1: return "External";
      case 2: return "Internal";
      case 3: return "Del";
      default: return null;
    }
  }

  protected int getColumnID(int nCol) {
    switch (nCol) {
      case 0 : return 1;
      case 1: return 2;
      case 2: return 3;
      case 3: return -1;
      default: return -1;
    }
  }
}
