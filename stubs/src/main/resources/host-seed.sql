-- Stand-in for the OASIS host: a small set of records (territory T01, user jdoe, distributors D100 and D200, manufacturers M100 and M200, representative R100, buy/sell company B100, PO 1 "PO-1001").
INSERT INTO CHSC_LOCATION (LocationID, Description) VALUES ('L01', 'Main Office');
INSERT INTO CHSC_TERRITORY VALUES ('T01', 'Acme Agency', 'L01', 'Acme Agency Inc', '100 Main St', 'Suite 200', 'Springfield', 'IL', '62701', 'USA', 'Sangamon');
INSERT INTO CHSC_USERS VALUES ('jdoe', 'Jane Doe', 'T01');
INSERT INTO CHSC_DISTRIBUTORS VALUES ('D100', 'Best Supply',
	'Best Supply Co', '12 Oak Ave', NULL, 'Chicago', 'IL', '60601', 'USA', 'Cook',
	'Best Supply Accounts', 'PO Box 55', NULL, 'Chicago', 'IL', '60602', 'USA', 'Cook',
	'Best Supply Dock 3', '900 Rail Rd', NULL, 'Cicero', 'IL', '60804', 'USA', 'Cook');
INSERT INTO CHSC_DISTRIBUTORS VALUES ('D200', 'City Electric',
	NULL, '40 Elm St', NULL, 'Peoria', 'IL', '61602', 'USA', 'Peoria',
	NULL, '40 Elm St', NULL, 'Peoria', 'IL', '61602', 'USA', 'Peoria',
	NULL, '40 Elm St', NULL, 'Peoria', 'IL', '61602', 'USA', 'Peoria');
INSERT INTO CHSC_MANUFACTURERS VALUES ('M100', 'Bright Lights', NULL, '1 Lamp Way', NULL, 'Dayton', 'OH', '45402', 'USA', 'Montgomery');
INSERT INTO CHSC_MANUFACTURERS VALUES ('M200', 'Bright Lights West', 'M100', '77 Sunset Blvd', NULL, 'Fresno', 'CA', '93721', 'USA', 'Fresno');
INSERT INTO CHSC_DISTRIBUTORACCOUNTS VALUES ('D100', 'M100', 'ACCT-555');
INSERT INTO CHSC_MANUFACTURER_WAREHOUSE VALUES ('M100', 'W1', 'Bright Lights Warehouse', '5 Depot St', NULL, 'Dayton', 'OH', '45403', 'USA', 'Montgomery');
INSERT INTO CHSC_REPRESENTATIVES VALUES ('R100', 'Sam Rep',
	'Sam Rep Sales', '8 Field Rd', NULL, 'Joliet', 'IL', '60431', 'USA', 'Will',
	NULL, 'PO Box 8', NULL, 'Joliet', 'IL', '60432', 'USA', 'Will');
INSERT INTO CHSC_BUYSELL_COMPANY VALUES ('B100', 'Acme Buy Sell', '200 Trade St', NULL, 'Springfield', 'IL', '62702', 'USA', 'Sangamon');
INSERT INTO CHSC_PO VALUES (1, 'PO-1001', 'M100', 'Riverside School',
	'Best Supply Co', '12 Oak Ave', NULL, 'Chicago', 'IL', '60601', 'USA', 'Cook',
	'Riverside School', '300 River Rd', NULL, 'Attn: Site Office', 'Aurora', 'IL', '60505', 'USA', 'Kane',
	'Riverside Annex', '310 River Rd', NULL, 'Attn: Gym', 'Aurora', 'IL', '60505', 'USA', 'Kane',
	'Best Supply Accounts', 'PO Box 55', NULL, 'Chicago', 'IL', '60602', 'USA', 'Cook');
