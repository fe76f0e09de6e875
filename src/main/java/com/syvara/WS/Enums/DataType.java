/*
 * Identifies kinds of captured signatures and images by integer ids 1–8 and maps each kind to
 * Android string resource ids for its file type, title and description. The get method turns a
 * stored id back into a constant, and the three resource getters switch on that same id. Adding a
 * constant therefore needs a new case in all four switches.
 */
package com.syvara.WS.Enums;

import com.syvara.WS.R;

public enum DataType {
    CustomerSignature(1),
    InspectorSignature(2),
    CameraImage(3),
    SketchImage(4),
    OperativeSignatureDRS(5),
    OperativeSignatureTimesheet(6),
    OperativeSignaturePOWChecklist(7),
    DriverSignature(8);

    int id;

    DataType(int val) {
        id = val;
    }

    public int getId() {
        return id;
    }

    /**
     * Unlike the other id lookups, an unknown id such as 0 or 9 returns null rather than a default
     * constant, so callers must check the result.
     */
    public static DataType get(int id) {
        switch (id) {
            case 1:
                return CustomerSignature;
            case 2:
                return InspectorSignature;
            case 3:
                return CameraImage;
            case 4:
                return SketchImage;
            case 5:
                return OperativeSignatureDRS;
            case 6:
                return OperativeSignatureTimesheet;
            case 7:
                return OperativeSignaturePOWChecklist;
            case 8:
                return DriverSignature;
            default:
                return null;
        }
    }

    /**
     * The -1 default is reachable only for an id outside 1–8, which no declared constant has.
     */
    public int getFileType() {
        switch (id) {
            case 1: return R.string.CustomerSignature_file_type;
            case 2: return R.string.InspectorSignature_file_type;
            case 3: return R.string.CameraImage_file_type;
            case 4: return R.string.SketchImage_file_type;
            case 5: return R.string.OperativeSignatureDRS_file_type;
            case 6: return R.string.OperativeSignatureTimesheet_file_type;
            case 7: return R.string.OperativeSignaturePOWChecklist_file_type;
            case 8: return R.string.DriverSignature_file_type;
            default:
                return -1;
        }
    }

    public int getTitle() {
        switch (id) {
            case 1: return R.string.CustomerSignature_title;
            case 2: return R.string.InspectorSignature_title;
            case 3: return R.string.CameraImage_title;
            case 4: return R.string.SketchImage_title;
            case 5: return R.string.OperativeSignatureDRS_title;
            case 6: return R.string.OperativeSignatureTimesheet_title;
            case 7: return R.string.OperativeSignaturePOWChecklist_title;
            case 8: return R.string.DriverSignature_title;
            default:
                return -1;
        }
    }

    /**
     * Kinds 1, 2, 5 and 6 return disclaimer strings, while both image kinds and kinds 7 and 8
     * reuse their title resource as the description.
     */
    public int getDescription() {
        switch (id) {
            case 1: return R.string.disclamer_customer;
            case 2: return R.string.disclamer_inspector;
            case 3: return R.string.CameraImage_title;
            case 4: return R.string.SketchImage_title;
            case 5: return R.string.disclamer_user;
            case 6: return R.string.disclamer_timesheet;
            case 7: return R.string.OperativeSignaturePOWChecklist_title;
            case 8: return R.string.DriverSignature_title;
            default:
                return -1;
        }
    }
}
