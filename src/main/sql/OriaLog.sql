-- OriaLog.sqlite, the older program's log (Logging/OriaLog writes it, Logs/LogsList shows it).
CREATE TABLE log (_id INTEGER PRIMARY KEY AUTOINCREMENT, LogDate TEXT DEFAULT '', LogLevel INTEGER DEFAULT 0,
    Message TEXT DEFAULT '', Details TEXT DEFAULT '');
