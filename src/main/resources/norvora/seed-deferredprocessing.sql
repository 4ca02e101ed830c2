-- Deferred processes the framework itself starts.
INSERT INTO DPProcess (processName, interfaceName, methodName, ticketType, subject)
  VALUES ('DB_TO_JMS', 'norvora.util.internal.deferredprocessing.intf.DBtoJMSbpo',
    'continueTransfer', NULL, 'Transfer of database-held messages to their destinations');
