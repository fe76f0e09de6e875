-- OriaWS.sqlite, the older program's main database (src/main/sql/build_db.py writes it into the assets).
-- Database.java copies it to /data/data/com.syvara.WS/databases/ on first start, then its upgrade
-- steps take `version` from 0 to 7. This is the schema as it stands at version 0, so those steps
-- still add cmJob.JobCode, mcDRS.JobCode, cmJob.FixedBonusRate, cmRoadliningItem.AreaM2,
-- mcDRSRoadliningItem.RoadliningItemDescription, cmMaterial.BatchNoRequired, the
-- TimesheetDRSOperativeValues table, the temperature and humidity lists, and categories 13 to 15.
-- cm* tables come from the back office (Background/Comms/Data/In), mc* tables go to it.

-- System -------------------------------------------------------------------------------------

CREATE TABLE version (_id INTEGER PRIMARY KEY AUTOINCREMENT, versionNumber INT);
INSERT INTO version (versionNumber) VALUES (0);

-- PossibleSettings: '' for free text, 'a,b,c' for a pick list, '[time]' for a time picker.
CREATE TABLE Settings (_id INTEGER PRIMARY KEY AUTOINCREMENT, SettingName TEXT DEFAULT '',
    SettingDescription TEXT DEFAULT '', SettingValue TEXT DEFAULT '', PossibleSettings TEXT DEFAULT '');
INSERT INTO Settings (_id, SettingName, SettingDescription, SettingValue, PossibleSettings) VALUES
    (1, 'ServerIP', 'Back office address (http://host)', 'http://127.0.0.1', ''),
    (2, 'ServerPort', 'Back office port', '18080', ''),
    (3, 'JsonURL', 'JSON-RPC path on the back office', 'rpc', ''),
    (4, 'ImagePostURL', 'Image upload path on the back office', 'upload', ''),
    (5, 'Json Connection Timeout', 'Connection timeout (ms)', '15000', ''),
    (6, 'Json Connection Socket Timeout', 'Socket timeout (ms)', '10000', ''),
    (7, 'Background Service Enabled', 'Pull and send data in the background', 'True', 'True,False'),
    (8, 'HighPriUpdateInterval', 'Data update interval after a failure or a refresh (ms)', '60000', ''),
    (9, 'MidPriUpdateInterval', 'Data update interval after a success (ms)', '300000', ''),
    (10, 'LowPriUpdateInterval', 'Data update interval when idle (ms)', '900000', ''),
    (11, 'MinimumApplicationUpdateInterval', 'Hours between application update checks and tidy-ups', '24', ''),
    (12, 'MaximumDataAge', 'Days that sent data is kept', '31', '');

-- One row per sequence that Background/Comms/DataManager and GetJsonUsers keep; ALL_TABLES 0 means
-- that the first login pulls everything. Database.java adds the DRSNumber row itself.
CREATE TABLE TableSeqs (_id INTEGER PRIMARY KEY AUTOINCREMENT, TableName TEXT DEFAULT '', TableSeq INTEGER DEFAULT 0);
INSERT INTO TableSeqs (TableName, TableSeq) VALUES
    ('ALL_TABLES', 0), ('Users', 0), ('Incident', 0), ('Job', 0), ('LabourVariationReason', 0),
    ('Material', 0), ('Operative', 0), ('Plant', 0), ('PlantDefectChecklist', 0), ('POWRiskAssessment', 0),
    ('RoadliningItem', 0), ('StockLocation', 0), ('SurfaceCondition', 0), ('SurfaceDressingType', 0),
    ('SurfaceType', 0), ('Vehicle', 0), ('VehicleChecklist', 0), ('VehicleChecklistReasonFailed', 0),
    ('WaitingTimeReason', 0), ('WeatherCondition', 0), ('PersonInstructing', 0), ('StockTakeDescription', 0);

-- Users._id without AUTOINCREMENT: GetUsers empties and refills the table, and the ids start again at 1, so
-- the logged-in user keeps the _id by which the background sync looks them up (OriaLauncher.getUpdateUser).
CREATE TABLE Users (_id INTEGER PRIMARY KEY, SystemUserID INTEGER DEFAULT 0,
    UserFirstName TEXT DEFAULT '', UserLastName TEXT DEFAULT '', UserName TEXT DEFAULT '',
    UserPasswordHash TEXT DEFAULT '', UserEnabled INTEGER DEFAULT 0);
CREATE TABLE Logins (_id INTEGER PRIMARY KEY AUTOINCREMENT, UserID INTEGER DEFAULT 0, LoginDate TEXT DEFAULT '');

CREATE TABLE Outbox (_id INTEGER PRIMARY KEY AUTOINCREMENT, TDescription TEXT DEFAULT '', TType INTEGER DEFAULT 0,
    TGUID TEXT DEFAULT '', TGroupGUID TEXT DEFAULT '', TGroupSessionGUID TEXT DEFAULT '',
    TGroupSessionSendSequence INTEGER DEFAULT 0, TSequence INTEGER DEFAULT 0, TJSON TEXT DEFAULT '',
    TStatus INTEGER DEFAULT 0, TData BLOB, TDateCreated TEXT DEFAULT '', TDateSent TEXT DEFAULT '',
    TLastSendState TEXT DEFAULT '');

-- Named only by DiagnosticsMenu.wipeDatabase (Postoffice) and the Job records' delete (Jobs).
CREATE TABLE Postoffice (_id INTEGER PRIMARY KEY AUTOINCREMENT);
CREATE TABLE Jobs (_id INTEGER PRIMARY KEY AUTOINCREMENT, UserID INTEGER DEFAULT 0);

-- Lists kept on the device ------------------------------------------------------------------

-- Status ids as DRS/DRSPOWRA_List writes them: 1 pass, 2 fail, 3 not applicable.
CREATE TABLE appPOWRiskAssessmentStatus (_id INTEGER PRIMARY KEY AUTOINCREMENT,
    POWRiskAssessmentStatusPK INTEGER DEFAULT 0, POWRiskAssessmentStatus TEXT DEFAULT '');
INSERT INTO appPOWRiskAssessmentStatus VALUES (1, 1, 'Pass'), (2, 2, 'Fail'), (3, 3, 'N/A');

-- Category ids of DRS/DRSRLICategory; upgrade step 4 adds 13 to 15.
CREATE TABLE appRoadliningItemCategory (_id INTEGER PRIMARY KEY AUTOINCREMENT,
    RoadliningItemCategoryPK INTEGER DEFAULT 0, Category TEXT DEFAULT '');
INSERT INTO appRoadliningItemCategory (RoadliningItemCategoryPK, Category) VALUES
    (1, 'Longitudinal'), (2, 'Transverse'), (3, 'Parking'), (4, 'Letters and Arrows'),
    (5, 'Triangles and Symbols'), (6, 'Crossings and Roundabouts'), (7, 'Spray'), (8, 'Rib'),
    (9, 'Removal, Tack Coat and Drying'), (10, 'Extrusion'), (11, 'Studs'), (12, 'Non-Productive');

CREATE TABLE appTrafficManagementSuppliedByHistory (_id INTEGER PRIMARY KEY AUTOINCREMENT,
    TrafficManagementSuppliedBy TEXT DEFAULT '');
CREATE TABLE appVehicleChecklistReasonFailedHistory (_id INTEGER PRIMARY KEY AUTOINCREMENT,
    VehicleChecklistCheckFK INTEGER DEFAULT 0, VehicleChecklistReasonFailedFK INTEGER DEFAULT 0, ReasonFailed TEXT DEFAULT '');
CREATE TABLE appVehicleChecklistOtherReasonFailed (_id INTEGER PRIMARY KEY AUTOINCREMENT);

-- Client to mobile (cm*) ----------------------------------------------------------------------
-- Column order matters where the code selects * and adds a UNION row (cmLabourVariationReason,
-- cmPlantDefectChecklist).

CREATE TABLE cmIncident (_id INTEGER PRIMARY KEY AUTOINCREMENT, IncidentPK INTEGER DEFAULT 0, Incident TEXT DEFAULT '',
    IsArchived INTEGER DEFAULT 0, DateModified TEXT DEFAULT '', TStamp TEXT DEFAULT '');
CREATE TABLE cmJob (_id INTEGER PRIMARY KEY AUTOINCREMENT, JobPK INTEGER DEFAULT 0, JobDate TEXT DEFAULT '',
    CustomerFK INTEGER DEFAULT 0, CustomerName TEXT DEFAULT '', OrderNo TEXT DEFAULT '', Site TEXT DEFAULT '',
    IsComplete INTEGER DEFAULT 0, IsNonProductive INTEGER DEFAULT 0, JobTypeFK INTEGER DEFAULT 0,
    IsArchived INTEGER DEFAULT 0, DateModified TEXT DEFAULT '', TStamp TEXT DEFAULT '');
CREATE TABLE cmJobNonProductive (_id INTEGER PRIMARY KEY AUTOINCREMENT, JobNonProductivePK INTEGER DEFAULT 0,
    JobFK INTEGER DEFAULT 0, DateModified TEXT DEFAULT '', TStamp TEXT DEFAULT '');
CREATE TABLE cmLabourVariationReason (_id INTEGER PRIMARY KEY AUTOINCREMENT, LabourVariationReasonPK INTEGER DEFAULT 0,
    Reason TEXT DEFAULT '', IsArchived INTEGER DEFAULT 0, DateModified TEXT DEFAULT '', TStamp TEXT DEFAULT '');
CREATE TABLE cmMaterial (_id INTEGER PRIMARY KEY AUTOINCREMENT, MaterialPK INTEGER DEFAULT 0, MaterialName TEXT DEFAULT '',
    Unit TEXT DEFAULT '', MaterialTypeFK INTEGER DEFAULT 0, MaterialColourFK INTEGER DEFAULT 0,
    MaterialPaintCategoryFK INTEGER DEFAULT 0, HasBoilerStock INTEGER DEFAULT 0, IsArchived INTEGER DEFAULT 0,
    DateModified TEXT DEFAULT '', TStamp TEXT DEFAULT '');
CREATE TABLE cmMaterialStockLocation (_id INTEGER PRIMARY KEY AUTOINCREMENT, MaterialFK INTEGER DEFAULT 0,
    StockLocationFK INTEGER DEFAULT 0, DateModified TEXT DEFAULT '', TStamp TEXT DEFAULT '');
CREATE TABLE cmMobileUser (_id INTEGER PRIMARY KEY AUTOINCREMENT, IsArchived INTEGER DEFAULT 0, DateModified TEXT DEFAULT '');
CREATE TABLE cmOperative (_id INTEGER PRIMARY KEY AUTOINCREMENT, OperativePK INTEGER DEFAULT 0, Forename TEXT DEFAULT '',
    Surname TEXT DEFAULT '', MobileUserFK INTEGER DEFAULT 0, BonusRate REAL DEFAULT 0, IsArchived INTEGER DEFAULT 0,
    DateModified TEXT DEFAULT '', TStamp TEXT DEFAULT '');
CREATE TABLE cmPersonInstructing (_id INTEGER PRIMARY KEY AUTOINCREMENT, PersonInstructingPK INTEGER DEFAULT 0,
    PersonInstructingName TEXT DEFAULT '', IsArchived INTEGER DEFAULT 0, DateModified TEXT DEFAULT '', TStamp TEXT DEFAULT '');
CREATE TABLE cmPlant (_id INTEGER PRIMARY KEY AUTOINCREMENT, PlantPK INTEGER DEFAULT 0, PlantName TEXT DEFAULT '',
    PlantDescription TEXT DEFAULT '', IsUsageRequired INTEGER DEFAULT 0, IsArchived INTEGER DEFAULT 0,
    DateModified TEXT DEFAULT '', TStamp TEXT DEFAULT '');
CREATE TABLE cmPlantDefectChecklist (_id INTEGER PRIMARY KEY AUTOINCREMENT, PlantDefectChecklistPK INTEGER DEFAULT 0,
    PlantFK INTEGER DEFAULT 0, Defect TEXT DEFAULT '', DefectDescription TEXT DEFAULT '', IsArchived INTEGER DEFAULT 0,
    DateModified TEXT DEFAULT '', TStamp TEXT DEFAULT '');
CREATE TABLE cmPOWRiskAssessment (_id INTEGER PRIMARY KEY AUTOINCREMENT, POWRiskAssessmentPK INTEGER DEFAULT 0,
    RiskAssessment TEXT DEFAULT '', IsArchived INTEGER DEFAULT 0, DateModified TEXT DEFAULT '', TStamp TEXT DEFAULT '');
CREATE TABLE cmRoadliningItem (_id INTEGER PRIMARY KEY AUTOINCREMENT, RoadliningItemPK INTEGER DEFAULT 0,
    RoadliningItemName TEXT DEFAULT '', BonusRate REAL DEFAULT 0, RoadliningItemTypeFK INTEGER DEFAULT 0,
    RoadliningItemCategoryFK INTEGER DEFAULT 0, RoadliningItemColourFK INTEGER DEFAULT 0, IsArchived INTEGER DEFAULT 0,
    DateModified TEXT DEFAULT '', TStamp TEXT DEFAULT '');
CREATE TABLE cmScheduleOfRates (_id INTEGER PRIMARY KEY AUTOINCREMENT, JobFK INTEGER DEFAULT 0,
    RoadliningItemFK INTEGER DEFAULT 0, DateModified TEXT DEFAULT '', TStamp TEXT DEFAULT '');
CREATE TABLE cmStockLocation (_id INTEGER PRIMARY KEY AUTOINCREMENT, StockLocationPK INTEGER DEFAULT 0,
    StockLocationName TEXT DEFAULT '', IsArchived INTEGER DEFAULT 0, DateModified TEXT DEFAULT '', TStamp TEXT DEFAULT '');
CREATE TABLE cmStockTakeDescription (_id INTEGER PRIMARY KEY AUTOINCREMENT, StockTakeDescriptionPK INTEGER DEFAULT 0,
    StockTakeDescriptionName TEXT DEFAULT '', IsArchived INTEGER DEFAULT 0, DateModified TEXT DEFAULT '', TStamp TEXT DEFAULT '');
CREATE TABLE cmSurfaceCondition (_id INTEGER PRIMARY KEY AUTOINCREMENT, SurfaceConditionPK INTEGER DEFAULT 0,
    Condition TEXT DEFAULT '', IsArchived INTEGER DEFAULT 0, DateModified TEXT DEFAULT '', TStamp TEXT DEFAULT '');
CREATE TABLE cmSurfaceDressingType (_id INTEGER PRIMARY KEY AUTOINCREMENT, SurfaceDressingTypePK INTEGER DEFAULT 0,
    DressingType TEXT DEFAULT '', IsArchived INTEGER DEFAULT 0, DateModified TEXT DEFAULT '', TStamp TEXT DEFAULT '');
CREATE TABLE cmSurfaceType (_id INTEGER PRIMARY KEY AUTOINCREMENT, SurfaceTypePK INTEGER DEFAULT 0,
    Surface TEXT DEFAULT '', IsArchived INTEGER DEFAULT 0, DateModified TEXT DEFAULT '', TStamp TEXT DEFAULT '');
CREATE TABLE cmVehicle (_id INTEGER PRIMARY KEY AUTOINCREMENT, VehiclePK INTEGER DEFAULT 0, VehicleName TEXT DEFAULT '',
    RegistrationNumber TEXT DEFAULT '', IsArchived INTEGER DEFAULT 0, DateModified TEXT DEFAULT '', TStamp TEXT DEFAULT '');
CREATE TABLE cmVehicleChecklist (_id INTEGER PRIMARY KEY AUTOINCREMENT, VehicleChecklistPK INTEGER DEFAULT 0,
    VehicleFK INTEGER DEFAULT 0, CheckName TEXT DEFAULT '', CheckDescription TEXT DEFAULT '', IsArchived INTEGER DEFAULT 0,
    DateModified TEXT DEFAULT '', TStamp TEXT DEFAULT '');
CREATE TABLE cmVehicleChecklistReasonFailed (_id INTEGER PRIMARY KEY AUTOINCREMENT,
    VehicleChecklistReasonFailedPK INTEGER DEFAULT 0, Reason TEXT DEFAULT '', IsArchived INTEGER DEFAULT 0,
    DateModified TEXT DEFAULT '', TStamp TEXT DEFAULT '');
CREATE TABLE cmVehiclePlant (_id INTEGER PRIMARY KEY AUTOINCREMENT, VehicleFK INTEGER DEFAULT 0, PlantFK INTEGER DEFAULT 0,
    DateModified TEXT DEFAULT '', TStamp TEXT DEFAULT '');
CREATE TABLE cmWaitingTimeReason (_id INTEGER PRIMARY KEY AUTOINCREMENT, WaitingTimeReasonPK INTEGER DEFAULT 0,
    WaitingTimeReasonName TEXT DEFAULT '', IsPhotoRequired INTEGER DEFAULT 0, IsArchived INTEGER DEFAULT 0,
    DateModified TEXT DEFAULT '', TStamp TEXT DEFAULT '');
CREATE TABLE cmWeatherCondition (_id INTEGER PRIMARY KEY AUTOINCREMENT, WeatherConditionPK INTEGER DEFAULT 0,
    WeatherConditionName TEXT DEFAULT '', IsArchived INTEGER DEFAULT 0, DateModified TEXT DEFAULT '', TStamp TEXT DEFAULT '');

-- Mobile to client (mc*) ----------------------------------------------------------------------

CREATE TABLE mcData (_id INTEGER PRIMARY KEY AUTOINCREMENT, DataGUID TEXT DEFAULT '', TSequence INTEGER DEFAULT 0,
    UUID TEXT DEFAULT '', FileType TEXT DEFAULT '', FilePath TEXT DEFAULT '', Title TEXT DEFAULT '',
    Description TEXT DEFAULT '', DataTypeFK INTEGER DEFAULT 0, Data BLOB, ToSend INTEGER DEFAULT 0,
    DateModified TEXT DEFAULT '');
CREATE TABLE mcDRS (_id INTEGER PRIMARY KEY AUTOINCREMENT, DRSGUID TEXT DEFAULT '', TSequence INTEGER DEFAULT 0,
    EODGUID TEXT DEFAULT '', JobFK INTEGER DEFAULT 0, DRSNo TEXT DEFAULT '', OrderNo TEXT DEFAULT '',
    OperativeFK INTEGER DEFAULT 0, IsWeekendWork INTEGER DEFAULT 0, IsNightWork INTEGER DEFAULT 0,
    IsSiteInstruction INTEGER DEFAULT 0, SiteInstructionNo TEXT DEFAULT '', IsDrying INTEGER DEFAULT 0,
    PersonInstructing TEXT DEFAULT '', StartDateTime TEXT DEFAULT '', FinishDateTime TEXT DEFAULT '',
    WeatherConditionFK INTEGER DEFAULT 0, SurfaceConditionFK INTEGER DEFAULT 0, SurfaceTypeFK INTEGER DEFAULT 0,
    WeatherConditionOther TEXT DEFAULT '', SurfaceConditionOther TEXT DEFAULT '', SurfaceTypeOther TEXT DEFAULT '',
    InspectorName TEXT DEFAULT '', CustomerName TEXT DEFAULT '', IsJobComplete INTEGER DEFAULT 0,
    HoursOnSite INTEGER DEFAULT 0, MinutesOnSite INTEGER DEFAULT 0, Notes TEXT DEFAULT '',
    AmbientTemperatureStart TEXT DEFAULT '', AmbientTemperatureFinish TEXT DEFAULT '',
    SurfaceTemperatureStart TEXT DEFAULT '', SurfaceTemperatureFinish TEXT DEFAULT '',
    ResinTemperatureStart TEXT DEFAULT '', ResinTemperatureFinish TEXT DEFAULT '',
    HotAntiskidTemperatureStart TEXT DEFAULT '', HotAntiskidTemperatureFinish TEXT DEFAULT '',
    DewPointTemperature TEXT DEFAULT '', TrafficManagementSuppliedBy TEXT DEFAULT '',
    IsLooseChippingSigns INTEGER DEFAULT 0, RelativeHumidity TEXT DEFAULT '', AdhesionTest TEXT DEFAULT '',
    DataUUID TEXT DEFAULT '', ToSend INTEGER DEFAULT 0, DateModified TEXT DEFAULT '', Favourite INTEGER DEFAULT 0);
CREATE TABLE mcDRSLocation (_id INTEGER PRIMARY KEY AUTOINCREMENT, DRSLocationGUID TEXT DEFAULT '',
    TSequence INTEGER DEFAULT 0, DRSFK INTEGER DEFAULT 0, Location TEXT DEFAULT '', Junction TEXT DEFAULT '',
    RoadNumber TEXT DEFAULT '', Town TEXT DEFAULT '', AdditionalInformation TEXT DEFAULT '',
    LongitudeCoordinate TEXT DEFAULT '', LatitudeCoordinate TEXT DEFAULT '', SurfaceDressingTypeFK INTEGER DEFAULT 0,
    IsNewSurface INTEGER DEFAULT 0, IsComplete INTEGER DEFAULT 0, ChippingSize REAL DEFAULT 0, DateModified TEXT DEFAULT '');
CREATE TABLE mcDRSMaterial (_id INTEGER PRIMARY KEY AUTOINCREMENT, DRSMaterialGUID TEXT DEFAULT '',
    TSequence INTEGER DEFAULT 0, DRSFK INTEGER DEFAULT 0, MaterialFK INTEGER DEFAULT 0, Quantity REAL DEFAULT 0,
    NonStockedMaterial TEXT DEFAULT '', BatchNo TEXT DEFAULT '', StockLocationFK INTEGER DEFAULT 0,
    DateModified TEXT DEFAULT '');
CREATE TABLE mcDRSOperative (_id INTEGER PRIMARY KEY AUTOINCREMENT, DRSOperativeGUID TEXT DEFAULT '',
    TSequence INTEGER DEFAULT 0, DRSFK INTEGER DEFAULT 0, OperativeFK INTEGER DEFAULT 0, StartTime TEXT DEFAULT '',
    FinishTime TEXT DEFAULT '', Hours INTEGER DEFAULT 0, Minutes INTEGER DEFAULT 0,
    LabourVariationReasonFK INTEGER DEFAULT 0, VariationReason TEXT DEFAULT '', Bonus REAL DEFAULT 0,
    DateModified TEXT DEFAULT '');
CREATE TABLE mcDRSPlant (_id INTEGER PRIMARY KEY AUTOINCREMENT, DRSPlantGUID TEXT DEFAULT '', TSequence INTEGER DEFAULT 0,
    DRSFK INTEGER DEFAULT 0, PlantFK INTEGER DEFAULT 0, VehicleFK INTEGER DEFAULT 0, UseageHours REAL DEFAULT 0,
    DateModified TEXT DEFAULT '');
CREATE TABLE mcDRSPOWRiskAssessment (_id INTEGER PRIMARY KEY AUTOINCREMENT, DRSPOWRiskAssessmentGUID TEXT DEFAULT '',
    TSequence INTEGER DEFAULT 0, DRSLocationFK INTEGER DEFAULT 0, OperativeFK INTEGER DEFAULT 0,
    RiskAssessmentDate TEXT DEFAULT '', DataUUID TEXT DEFAULT '', DateModified TEXT DEFAULT '');
CREATE TABLE mcDRSPOWRiskAssessmentResult (_id INTEGER PRIMARY KEY AUTOINCREMENT,
    DRSPOWRiskAssessmentResultGUID TEXT DEFAULT '', TSequence INTEGER DEFAULT 0, DRSPOWRiskAssessmentFK INTEGER DEFAULT 0,
    POWRiskAssmentFK INTEGER DEFAULT 0, POWRiskAssessmentStatusFK INTEGER DEFAULT 0, ReasonFailed TEXT DEFAULT '',
    DateModified TEXT DEFAULT '');
CREATE TABLE mcDRSRoadliningItem (_id INTEGER PRIMARY KEY AUTOINCREMENT, DRSRoadliningItemGUID TEXT DEFAULT '',
    TSequence INTEGER DEFAULT 0, DRSLocationFK INTEGER DEFAULT 0, RoadliningItemFK INTEGER DEFAULT 0,
    Quantity REAL DEFAULT 0, DateModified TEXT DEFAULT '');
CREATE TABLE mcDRSVehicle (_id INTEGER PRIMARY KEY AUTOINCREMENT, DRSVehicleGUID TEXT DEFAULT '',
    TSequence INTEGER DEFAULT 0, DRSFK INTEGER DEFAULT 0, VehicleFK INTEGER DEFAULT 0, StartMileage INTEGER DEFAULT 0,
    FinishMileage INTEGER DEFAULT 0, DateModified TEXT DEFAULT '');
CREATE TABLE mcDRSWaitingTime (_id INTEGER PRIMARY KEY AUTOINCREMENT, DRSWaitingTimeGUID TEXT DEFAULT '',
    TSequence INTEGER DEFAULT 0, DRSFK INTEGER DEFAULT 0, WaitingTimeReasonFK INTEGER DEFAULT 0,
    OtherWaitingTimeReason TEXT DEFAULT '', Hours INTEGER DEFAULT 0, Minutes INTEGER DEFAULT 0,
    DateModified TEXT DEFAULT '');
CREATE TABLE mcEndOfDay (_id INTEGER PRIMARY KEY AUTOINCREMENT, EODGUID TEXT DEFAULT '', TSequence INTEGER DEFAULT 0,
    EODDate TEXT DEFAULT '', OperativeFK INTEGER DEFAULT 0, TimesheetFK INTEGER DEFAULT 0, Status INTEGER DEFAULT 0,
    MaterialMismatch TEXT DEFAULT '', ToSend INTEGER DEFAULT 0, DateModified TEXT DEFAULT '');
CREATE TABLE mcIncidentReport (_id INTEGER PRIMARY KEY AUTOINCREMENT, IncidentReportGUID TEXT DEFAULT '',
    TSequence INTEGER DEFAULT 0, TimesheetFK INTEGER DEFAULT 0, IncidentFK INTEGER DEFAULT 0,
    OtherIncident TEXT DEFAULT '', IncidentDate TEXT DEFAULT '', DateModified TEXT DEFAULT '');
CREATE TABLE mcPlantDefectChecklistCheck (_id INTEGER PRIMARY KEY AUTOINCREMENT,
    PlantDefectChecklistCheckGUID TEXT DEFAULT '', TSequence INTEGER DEFAULT 0, EndOfDayFK INTEGER DEFAULT 0,
    OperativeFK INTEGER DEFAULT 0, PlantFK INTEGER DEFAULT 0, VehicleFK INTEGER DEFAULT 0, StartOfDay INTEGER DEFAULT 0,
    IsChanged INTEGER DEFAULT 0, PlantDefectChecklistDate TEXT DEFAULT '', DateModified TEXT DEFAULT '');
CREATE TABLE mcPlantDefectChecklistDefect (_id INTEGER PRIMARY KEY AUTOINCREMENT,
    PlantDefectChecklistDefectGUID TEXT DEFAULT '', TSequence INTEGER DEFAULT 0,
    PlantDefectChecklistCheckFK INTEGER DEFAULT 0, PlantDefectChecklistFK INTEGER DEFAULT 0,
    PlantDefectOther TEXT DEFAULT '', DateModified TEXT DEFAULT '');
CREATE TABLE mcStockTake (_id INTEGER PRIMARY KEY AUTOINCREMENT, StockTakeGUID TEXT DEFAULT '', TSequence INTEGER DEFAULT 0,
    DepotFK INTEGER DEFAULT 0, VehicleFK INTEGER DEFAULT 0, StockTakeDescriptionFK INTEGER DEFAULT 0,
    StockTakeDate TEXT DEFAULT '', UserFK INTEGER DEFAULT 0, Reference TEXT DEFAULT '', IsComplete INTEGER DEFAULT 0,
    ToSend INTEGER DEFAULT 0, DateModified TEXT DEFAULT '');
-- Quantity is kept as the text that was typed (StockTakeLine.Quantity is a String).
CREATE TABLE mcStockTakeLine (_id INTEGER PRIMARY KEY AUTOINCREMENT, StockTakeLineGUID TEXT DEFAULT '',
    TSequence INTEGER DEFAULT 0, StockTakeFK INTEGER DEFAULT 0, MaterialFK INTEGER DEFAULT 0, Quantity TEXT DEFAULT '',
    DateModified TEXT DEFAULT '');
CREATE TABLE mcTimesheet (_id INTEGER PRIMARY KEY AUTOINCREMENT, TimesheetGUID TEXT DEFAULT '', TSequence INTEGER DEFAULT 0,
    TimesheetDate TEXT DEFAULT '', OperativeFK INTEGER DEFAULT 0, TotalHours INTEGER DEFAULT 0,
    TotalMinutes INTEGER DEFAULT 0, IsStoppedByPolice INTEGER DEFAULT 0, StoppedByPolice TEXT DEFAULT '',
    IsCashBasis INTEGER DEFAULT 0, CashBasis TEXT DEFAULT '', Notes TEXT DEFAULT '', IsClaimSubstance INTEGER DEFAULT 0,
    DataUUID TEXT DEFAULT '', IsRestDay INTEGER DEFAULT 0, RestDayReason TEXT DEFAULT '', DateModified TEXT DEFAULT '');
CREATE TABLE mcTimesheetDRSOperative (_id INTEGER PRIMARY KEY AUTOINCREMENT, TimesheetDRSOperativeGUID TEXT DEFAULT '',
    TSequence INTEGER DEFAULT 0, TimesheetFK INTEGER DEFAULT 0, DRSOperativeFK INTEGER DEFAULT 0,
    IsClaimSubstance INTEGER DEFAULT 0, DateModified TEXT DEFAULT '');
CREATE TABLE mcVehicleChecklistCheck (_id INTEGER PRIMARY KEY AUTOINCREMENT, VehicleChecklistCheckGUID TEXT DEFAULT '',
    TSequence INTEGER DEFAULT 0, EndOfDayFK INTEGER DEFAULT 0, OperativeFK INTEGER DEFAULT 0, VehicleFK INTEGER DEFAULT 0,
    VehicleChecklistDate TEXT DEFAULT '', DateModified TEXT DEFAULT '', StartOfDay INTEGER DEFAULT 0,
    IsChanged INTEGER DEFAULT 0, StartingMileage INTEGER DEFAULT 0, DataUUID TEXT DEFAULT '');
CREATE TABLE mcVehicleChecklistCheckResult (_id INTEGER PRIMARY KEY AUTOINCREMENT,
    VehicleChecklistCheckResultGUID TEXT DEFAULT '', TSequence INTEGER DEFAULT 0, VehicleChecklistCheckFK INTEGER DEFAULT 0,
    VehicleChecklistFK INTEGER DEFAULT 0, IsPass INTEGER DEFAULT 0, VehicleChecklistReasonFailedFK INTEGER DEFAULT 0,
    OtherReasonFailed TEXT DEFAULT '', DateModified TEXT DEFAULT '');
CREATE TABLE mcVehicleMaterial (_id INTEGER PRIMARY KEY AUTOINCREMENT, VehicleFK INTEGER DEFAULT 0,
    MaterialFK INTEGER DEFAULT 0, TruckQuantity REAL DEFAULT 0, BoilerQuantity REAL DEFAULT 0,
    StartOfDay INTEGER DEFAULT 0, EODFK INTEGER DEFAULT 0);
