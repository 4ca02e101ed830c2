-- Key sets the key server hands out IDs from: DEFAULT (UniqueID.nextUniqueID() and key-field
-- inserts), DPTICKET (deferred-processing tickets) and RAKSAPPRES (application resources).
-- strategy NULL is the empty strategy (plain allocation; "KB1002" would switch to range-aware
-- allocation); humanReadable '0' is false; lastUpdated NULL is the zero date-time.
INSERT INTO KeyServer (keySetCode, nextUniqueIdBlock, humanReadable, lastUpdated, annotation, strategy, LASTWRITTEN)
  VALUES ('DEFAULT', 1, '0', NULL, NULL, NULL, LOCALTIMESTAMP);
INSERT INTO KeyServer (keySetCode, nextUniqueIdBlock, humanReadable, lastUpdated, annotation, strategy, LASTWRITTEN)
  VALUES ('DPTICKET', 1, '0', NULL, NULL, NULL, LOCALTIMESTAMP);
INSERT INTO KeyServer (keySetCode, nextUniqueIdBlock, humanReadable, lastUpdated, annotation, strategy, LASTWRITTEN)
  VALUES ('RAKSAPPRES', 1, '0', NULL, NULL, NULL, LOCALTIMESTAMP);
