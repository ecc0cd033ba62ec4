/*
 * Adapts a list of database rows to a four-column Swing table. Columns 0 to 2 read fields from
 * each row through getColumnID, which subclasses supply, and column 3 is an editable tick box held
 * in alCheck, with one Boolean per row starting as false. save deletes the row at every ticked
 * index on the given connection and leaves the commit or rollback to the caller.
 */
package ingen.oasis.o2o.dlg;

import istad.sql.DBObject;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

public abstract class CurrentMaps_model implements TableModel {
  ArrayList           al;
  ArrayList<Boolean>  alCheck=new ArrayList<Boolean>();

  public CurrentMaps_model(ArrayList al) {
    this.al=al;
    for (int nIndex=0; nIndex<al.size(); nIndex++) alCheck.add(Boolean.FALSE);
  }

  public int getRowCount() { return al.size(); }

  public int getColumnCount() { return 4; }

  public abstract String getColumnName(int nCol);

  public Class<?> getColumnClass(int nCol) {
    if (nCol!=3) return istad.swing.jtable.TextEditor.class;
    else         return istad.swing.jtable.CheckEditor.class;
  }

  public boolean isCellEditable(int nRow, int nCol) {
    if (nCol!=3) return false;
    else         return true;
  }

  protected abstract int getColumnID(int nCol);

  public Object getValueAt(int nRow, int nCol) {
    if (nCol!=3) {
      DBObject dbo=(DBObject)al.get(nRow);
      return dbo.get(getColumnID(nCol));
    } else {
      return alCheck.get(nRow);
    }
  }

  public void setValueAt(Object o, int nRow, int nCol) {
    // Only the tick column accepts edits, and a value that is not a Boolean makes the cast throw.
    if (nCol==3) alCheck.set(nRow,(Boolean)o);
  }

  public void addTableModelListener(TableModelListener  tl) { }

  public void removeTableModelListener(TableModelListener  tl) { }

  public void save(Connection conn) throws SQLException {
    for (int nRow=0; nRow<al.size(); nRow++) {
      if (alCheck.get(nRow).booleanValue()) {
        DBObject dbo=(DBObject)al.get(nRow);
        dbo.delete(conn);
      }
    }
  }
}
